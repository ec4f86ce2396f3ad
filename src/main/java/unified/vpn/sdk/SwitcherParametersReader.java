/*
 * Parses JSON strings held in a response Bundle under fixed keys, turning them with Gson into a
 * start config or partner credentials.
 */
package unified.vpn.sdk;

import android.os.Bundle;

import com.google.gson.Gson;

class SwitcherParametersReader {
    static final String START_CONFIG = "start_config";
    static final String CREDENTIALS = "credentials";

    private final Gson gson;

    SwitcherParametersReader(Gson gson) {
        this.gson = gson;
    }

    SwitcherStartConfig startConfigFromResponse(Bundle bundle) {
        // A missing key gives a null string, and Gson.fromJson returns null for null input, so the
        // result may be null.
        return gson.fromJson(bundle.getString(START_CONFIG), SwitcherStartConfig.class);
    }

    PartnerApiCredentials credentialsFromResponse(Bundle bundle) {
        return gson.fromJson(bundle.getString(CREDENTIALS), PartnerApiCredentials.class);
    }

    ClientInfo clientInfo(Bundle bundle) {
        // Throws NullPointerException when the bundle has no start config, because the parsed
        // config is then null.
        return startConfigFromResponse(bundle).getClientInfo();
    }
}
