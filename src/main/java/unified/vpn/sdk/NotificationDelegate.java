/*
 * Builds the Notification to show for a given notification config and VPN state.
 */
package unified.vpn.sdk;

import android.app.Notification;
import android.content.Context;

interface NotificationDelegate {
    Notification create(Context context, SdkNotificationConfig config, VpnState state);
}
