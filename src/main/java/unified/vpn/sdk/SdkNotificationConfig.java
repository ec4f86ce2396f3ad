/*
 * Immutable title and message for the VPN notification; the config source stores it as JSON and
 * the notification service reads it back.
 */
package unified.vpn.sdk;

public class SdkNotificationConfig {
    private final String title;
    private final String message;

    public SdkNotificationConfig(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
