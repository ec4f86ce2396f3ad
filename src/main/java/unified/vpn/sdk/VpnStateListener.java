/*
 * Single-method listener that is handed each new VpnState.
 */
package unified.vpn.sdk;

public interface VpnStateListener {
    void vpnStateChanged(VpnState state);
}
