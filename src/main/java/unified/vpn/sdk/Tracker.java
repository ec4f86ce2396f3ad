/*
 * Single-instance enum through which a tracker delegate is set.
 */
package unified.vpn.sdk;

enum Tracker {
    INSTANCE;

    void setTrackerDelegate(SdkTrackerDelegate delegate) {
    }
}
