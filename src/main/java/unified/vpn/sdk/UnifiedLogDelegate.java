/*
 * Logging sink contract: a level setter plus logging by priority, tag and message.
 */
package unified.vpn.sdk;

interface UnifiedLogDelegate {
    void setLogLevel(int level);

    void log(int priority, String tag, String message);
}
