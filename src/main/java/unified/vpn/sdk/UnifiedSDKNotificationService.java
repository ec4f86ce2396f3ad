/*
 * Keeps the system notification in step with the VPN state by listening on the event bus. A
 * VpnStateEvent records the new state and refreshes the notification. A NotificationUpdateEvent
 * refreshes it with the last known state, and other events are ignored. Each refresh reads the
 * stored notification config and, when one exists, posts it under a fixed id so it replaces the
 * previous notification.
 */
package unified.vpn.sdk;

import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

class UnifiedSDKNotificationService implements EventBus.EventListener {
    private static final int NOTIFICATION_ID = 1;

    private final Context context;
    private final UnifiedSdkConfigSource configSource;
    private final NotificationDelegate notificationDelegate;
    /**
     * Null until the first state event, so a refresh before then passes a null state to the
     * delegate.
     */
    private volatile VpnState state;

    UnifiedSDKNotificationService(Context context, EventBus eventBus, UnifiedSdkConfigSource configSource, NotificationDelegate notificationDelegate, DefaultNotificationDelegate defaultNotificationDelegate, RemoteDaemonService remoteDaemonService, ScheduledExecutorService executor) {
        this.context = context;
        this.configSource = configSource;
        this.notificationDelegate = notificationDelegate;
        // Registering exposes this object to posting threads, and the fields it reads are already
        // assigned by that point.
        eventBus.register(this);
    }

    @Override
    public void onReceiveEvent(Object event) {
        if (event instanceof VpnStateEvent) {
            state = ((VpnStateEvent) event).getState();
        } else if (!(event instanceof NotificationUpdateEvent)) {
            return;
        }
        // With no stored config, the getter returns null and nothing is shown.
        SdkNotificationConfig config = configSource.getNotificationConfig();
        if (config != null) {
            context.getSystemService(NotificationManager.class)
                    .notify(NOTIFICATION_ID, notificationDelegate.create(context, config, state));
        }
    }
}
