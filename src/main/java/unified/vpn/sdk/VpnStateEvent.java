/*
 * Carries a single VpnState, fixed at construction and read back through getState.
 */
package unified.vpn.sdk;

class VpnStateEvent {
    private final VpnState state;

    VpnStateEvent(VpnState state) {
        this.state = state;
    }

    VpnState getState() {
        return state;
    }
}
