/*
 * Produces a new NetworkFullProbe on each call to createNetworkFullProbe.
 */
package unified.vpn.sdk;

import android.content.Context;

class DefaultNetworkProbeFactory {
    NetworkFullProbe createNetworkFullProbe(Context context, VpnRouter router, NetworkTypeSource networkTypeSource) {
        return new NetworkFullProbe();
    }
}
