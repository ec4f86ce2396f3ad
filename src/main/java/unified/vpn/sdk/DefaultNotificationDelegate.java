/*
 * Builds the VPN notification from the configured title and message. It first makes sure a
 * low-importance channel with id "vpn" exists, because on Android 8 and later a notification built
 * for a channel id needs that channel.
 */
package unified.vpn.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

class DefaultNotificationDelegate implements NotificationDelegate {
    @Override
    public Notification create(Context context, SdkNotificationConfig config, VpnState state) {
        // Creating a channel whose id already exists does not add a second one, so this step runs
        // on every create call.
        context.getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel("vpn", "VPN", NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, "vpn")
                .setContentTitle(config.getTitle())
                .setContentText(config.getMessage())
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .build();
    }
}
