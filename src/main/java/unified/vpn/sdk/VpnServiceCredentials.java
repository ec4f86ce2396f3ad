/*
 * Holds a config string and a Bundle of custom parameters in final fields, set once by the
 * constructor.
 */
package unified.vpn.sdk;

import android.os.Bundle;

class VpnServiceCredentials {
    final String config;
    final Bundle customParams;

    VpnServiceCredentials(String config, Bundle customParams) {
        this.config = config;
        this.customParams = customParams;
    }
}
