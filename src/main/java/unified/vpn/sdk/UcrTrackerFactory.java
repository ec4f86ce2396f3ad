/*
 * Creates a new UcrTracker on each call, through either overload.
 */
package unified.vpn.sdk;

class UcrTrackerFactory {
    UcrTracker create() {
        return new UcrTracker();
    }

    UcrTracker create(String name) {
        return new UcrTracker();
    }
}
