/*
 * Event without fields; UnifiedSDKNotificationService rebuilds its notification when one is
 * posted.
 */
package unified.vpn.sdk;

class NotificationUpdateEvent {
}
