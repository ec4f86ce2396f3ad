/*
 * Four connection states; the tests expect IDLE before any state is reported.
 */
package unified.vpn.sdk;

public enum VpnState {
    IDLE, CONNECTING, CONNECTED, DISCONNECTING
}
