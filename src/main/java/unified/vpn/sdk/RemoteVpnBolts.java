/*
 * Exposes RemoteVpn's snapshot fields as already completed Bolts tasks, so callers can chain
 * continuations. Each task holds the value read at call time, which may be null for the
 * credentials and connection status.
 */
package unified.vpn.sdk;

import com.anchorfree.bolts.Task;

class RemoteVpnBolts {
    final RemoteVpn delegate;

    RemoteVpnBolts(RemoteVpn delegate) {
        this.delegate = delegate;
    }

    Task<VpnState> getState() {
        return Task.forResult(delegate.state);
    }

    Task<VpnServiceCredentials> getLastCredentials() {
        return Task.forResult(delegate.lastCredentials);
    }

    Task<ConnectionStatus> getConnectionStatus() {
        return Task.forResult(delegate.connectionStatus);
    }

    Task<TrafficStats> getTrafficStats() {
        return Task.forResult(delegate.trafficStats);
    }
}
