/*
 * Single-method callback that receives its parameters packed in a Bundle.
 */
package unified.vpn.sdk;

import android.os.Bundle;

public interface VpnCallback {
    void onVpnCall(Bundle parameters);
}
