/*
 * Constructed from the Android Context it is given.
 */
package unified.vpn.sdk;

import android.content.Context;

class TelemetryDelegateFactory {
    TelemetryDelegateFactory(Context context) {
    }
}
