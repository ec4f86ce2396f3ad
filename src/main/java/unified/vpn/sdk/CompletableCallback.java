/*
 * Signals that an operation without a result value, such as a transport update, has finished.
 */
package unified.vpn.sdk;

public interface CompletableCallback {
    void complete();
}
