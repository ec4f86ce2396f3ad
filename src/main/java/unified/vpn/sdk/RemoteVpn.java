/*
 * Keeps the latest VPN state, traffic totals, credentials and connection status in volatile
 * fields. It relays each incoming state change, traffic update and VPN call to its own registered
 * listeners. Snapshot fields are written before listeners are notified, so a listener that reads
 * them sees the new value. RemoteVpnBolts reads these fields to answer queries.
 */
package unified.vpn.sdk;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class RemoteVpn implements VpnStateListener, TrafficListener, VpnCallback {
    /**
     * Copy-on-write lists allow listeners to be added while a notification is in progress.
     */
    private final List<VpnStateListener> vpnListeners = new CopyOnWriteArrayList<>();
    private final List<VpnCallback> vpnCallbacks = new CopyOnWriteArrayList<>();
    private final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as IDLE with zero traffic; the credentials and connection status stay null until
     * connectedWith is called.
     */
    volatile VpnState state = VpnState.IDLE;
    volatile TrafficStats trafficStats = new TrafficStats(0, 0);
    volatile VpnServiceCredentials lastCredentials;
    volatile ConnectionStatus connectionStatus;

    void addVpnListener(VpnStateListener listener) {
        vpnListeners.add(listener);
    }

    void addVpnCallback(VpnCallback callback) {
        vpnCallbacks.add(callback);
    }

    void addTrafficListener(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    /**
     * The two fields are written one after the other, so a concurrent reader may see one updated
     * and the other not yet.
     */
    void connectedWith(VpnServiceCredentials credentials, ConnectionStatus status) {
        lastCredentials = credentials;
        connectionStatus = status;
    }

    @Override
    public void vpnStateChanged(VpnState vpnState) {
        state = vpnState;
        // Listeners run synchronously on the caller's thread, and an exception from one stops the
        // listeners after it.
        for (VpnStateListener listener : vpnListeners) {
            listener.vpnStateChanged(vpnState);
        }
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        trafficStats = new TrafficStats(bytesTx, bytesRx);
        for (TrafficListener listener : trafficListeners) {
            listener.onTrafficUpdate(bytesTx, bytesRx);
        }
    }

    @Override
    public void onVpnCall(Bundle parameters) {
        for (VpnCallback callback : vpnCallbacks) {
            callback.onVpnCall(parameters);
        }
    }
}
