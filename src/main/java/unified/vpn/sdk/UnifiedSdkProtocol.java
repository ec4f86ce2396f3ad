package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Static entry points only. Each method forwards to UnifiedSdk$_CC with the same arguments and
 * holds no state of its own.
 */
public abstract class UnifiedSdkProtocol {
    public static void init(Context context) {
        UnifiedSdk$_CC.init(context);
    }

    /**
     * The level is forwarded as given, with no range check here.
     */
    public static void setLoggingLevel(int level) {
        UnifiedSdk$_CC.setLoggingLevel(level);
    }

    /**
     * The callback signals that the transports were stored, not that storing succeeded.
     */
    public static void update(@NonNull List<TransportConfig> transportConfig, @NonNull CompletableCallback callback) {
        UnifiedSdk$_CC.update(transportConfig, callback);
    }

    public static void update(SdkNotificationConfig notificationConfig) {
        UnifiedSdk$_CC.update(notificationConfig);
    }

    public static void getStatus(@NonNull Callback<SessionInfo> callback) {
        UnifiedSdk$_CC.getStatus(callback);
    }

    /**
     * Listener add and remove calls come in pairs. Pass the same object to the remove call to stop
     * delivery.
     */
    public static void addVpnStateListener(@NonNull VpnStateListener vpnStateListener) {
        UnifiedSdk$_CC.addVpnStateListener(vpnStateListener);
    }

    public static void removeVpnStateListener(@NonNull VpnStateListener vpnStateListener) {
        UnifiedSdk$_CC.removeVpnStateListener(vpnStateListener);
    }

    public static void addTrafficListener(@NonNull TrafficListener trafficListener) {
        UnifiedSdk$_CC.addTrafficListener(trafficListener);
    }

    public static void removeTrafficListener(@NonNull TrafficListener trafficListener) {
        UnifiedSdk$_CC.removeTrafficListener(trafficListener);
    }

    public static void addVpnCallListener(@NonNull VpnCallback vpnCallback) {
        UnifiedSdk$_CC.addVpnCallListener(vpnCallback);
    }

    public static void removeVpnCallListener(@NonNull VpnCallback vpnCallback) {
        UnifiedSdk$_CC.removeVpnCallListener(vpnCallback);
    }

    public static void getVpnState(@NonNull Callback<VpnState> callback) {
        UnifiedSdk$_CC.getVpnState(callback);
    }

    public static void getTrafficStats(@NonNull Callback<TrafficStats> stats) {
        UnifiedSdk$_CC.getTrafficStats(stats);
    }

    /**
     * The getInstance overloads differ only in which of component id, client info and config the
     * caller supplies.
     */
    public static UnifiedSdk getInstance(String componentId) {
        return UnifiedSdk$_CC.getInstance(componentId);
    }

    @NonNull
    public static UnifiedSdk getInstance() {
        return UnifiedSdk$_CC.getInstance();
    }

    @NonNull
    public static UnifiedSdk getInstance(@NonNull ClientInfo clientInfo, @NonNull UnifiedSdkConfig sdkConfig) {
        return UnifiedSdk$_CC.getInstance(clientInfo, sdkConfig);
    }

    @NonNull
    public static UnifiedSdk getInstance(@NonNull ClientInfo clientInfo) {
        return UnifiedSdk$_CC.getInstance(clientInfo);
    }

    /**
     * clearInstances drops all instances. clearInstance drops the one under the given tag.
     */
    public static void clearInstances() {
        UnifiedSdk$_CC.clearInstances();
    }

    public static void clearInstance(String tag) {
        UnifiedSdk$_CC.clearInstance(tag);
    }

    @NonNull
    public static UnifiedSdk getInstance(@NonNull String componentId, @NonNull ClientInfo clientInfo, @NonNull UnifiedSdkConfig sdkConfig) {
        return UnifiedSdk$_CC.getInstance(componentId, clientInfo, sdkConfig);
    }

    public static void getConnectionStatus(Callback<ConnectionStatus> callback) {
        UnifiedSdk$_CC.getConnectionStatus(callback);
    }
}
