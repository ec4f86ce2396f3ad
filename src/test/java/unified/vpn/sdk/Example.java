/*
 * Runs one end-to-end pass, first as the app and then as the VPN service. As the app, it builds a
 * fresh SDK global, makes a handle for carrier "carrier" and adds a printing state listener. As
 * the service, it reports CONNECTED and a connection whose Bundle holds JSON session and
 * credentials. It then asks for the status and prints the country, carrier and server country
 * taken from those reports.
 */
package unified.vpn.sdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // As the app:
        SdkInitProvider.global = null;
        UnifiedSdkProtocol.init(RuntimeEnvironment.getApplication());
        UnifiedSdkProtocol.getInstance(new ClientInfo("carrier"));
        UnifiedSdkProtocol.addVpnStateListener(state -> System.out.println("Listener got " + state));

        // As the VPN service (a host this code does not hold):
        Bundle params = new Bundle();
        params.putString("start_config", "{sessionConfig:{country:US},clientInfo:{carrierId:carrier}}");
        params.putString("credentials", "{servers:[{country:DE}]}");
        // The service-side handle inside the global; calling it directly feeds in reports the way
        // the VPN service would.
        RemoteVpn service = SdkInitProvider.global.remoteVpn.delegate;
        service.vpnStateChanged(VpnState.CONNECTED);
        service.connectedWith(new VpnServiceCredentials("config", params), new ConnectionStatus("hydra", "example-server"));

        UnifiedSdkProtocol.getStatus(new Callback<SessionInfo>() {
            @Override
            public void success(SessionInfo info) {
                System.out.println("SessionInfo: country " + info.getSessionConfig().getCountry() + ", carrier "
                        + info.getCarrier() + ", server country " + info.getCredentials().getServers().get(0).getCountry());
            }

            @Override
            public void failure(Exception e) {
            }
        });
        // The callbacks may be posted to the main looper, so it is idled 50 times, with 10 ms
        // sleeps between, so they run before the test ends.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
