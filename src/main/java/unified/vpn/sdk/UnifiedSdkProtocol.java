/*
 * Exposes the SDK's public operations as static calls on an abstract class, so callers use them
 * without creating an object. The calls cover start-up, log level, transport and notification
 * updates, and state, traffic and connection queries. They also cover listener registration and
 * instance lookup by component id, client info and config.
 */
package unified.vpn.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Static entry points only. Each method forwards to UnifiedSdk with the same arguments and
 * holds no state of its own.
 */
public abstract class UnifiedSdkProtocol {
    /**
     * Passes the Android context to UnifiedSdk.init; no other call here checks on its own that
     * this ran first.
     */
    public static void init(Context context) {
        UnifiedSdk.init(context);
    }

    public static void setLoggingLevel(int level) {
        UnifiedSdk.setLoggingLevel(level);
    }

    /**
     * Both arguments are marked non-null, and the callback is handed on unchanged, so when and on
     * which thread it runs is decided inside UnifiedSdk.
     */
    public static void update(@NonNull List<TransportConfig> transportConfig, @NonNull CompletableCallback callback) {
        UnifiedSdk.update(transportConfig, callback);
    }

    public static void update(SdkNotificationConfig notificationConfig) {
        UnifiedSdk.update(notificationConfig);
    }

    public static void getStatus(@NonNull Callback<SessionInfo> callback) {
        UnifiedSdk.getStatus(callback);
    }

    /**
     * The three add and remove pairs cover state changes, traffic counts and VPN call results, and
     * each remove takes the same listener type as its add.
     */
    public static void addVpnStateListener(@NonNull VpnStateListener vpnStateListener) {
        UnifiedSdk.addVpnStateListener(vpnStateListener);
    }

    public static void removeVpnStateListener(@NonNull VpnStateListener vpnStateListener) {
        UnifiedSdk.removeVpnStateListener(vpnStateListener);
    }

    public static void addTrafficListener(@NonNull TrafficListener trafficListener) {
        UnifiedSdk.addTrafficListener(trafficListener);
    }

    public static void removeTrafficListener(@NonNull TrafficListener trafficListener) {
        UnifiedSdk.removeTrafficListener(trafficListener);
    }

    public static void addVpnCallListener(@NonNull VpnCallback vpnCallback) {
        UnifiedSdk.addVpnCallListener(vpnCallback);
    }

    public static void removeVpnCallListener(@NonNull VpnCallback vpnCallback) {
        UnifiedSdk.removeVpnCallListener(vpnCallback);
    }

    public static void getVpnState(@NonNull Callback<VpnState> callback) {
        UnifiedSdk.getVpnState(callback);
    }

    public static void getTrafficStats(@NonNull Callback<TrafficStats> stats) {
        UnifiedSdk.getTrafficStats(stats);
    }

    /**
     * Four getInstance overloads follow, keyed by component id, by client info, by component id
     * with client info and config, or by nothing at all.
     */
    public static UnifiedSdk getInstance(String componentId) {
        return UnifiedSdk.getInstance(componentId);
    }

    @NonNull
    public static UnifiedSdk getInstance() {
        return UnifiedSdk.getInstance();
    }

    @NonNull
    public static UnifiedSdk getInstance(@NonNull ClientInfo clientInfo, @NonNull UnifiedSdkConfig sdkConfig) {
        return UnifiedSdk.getInstance(clientInfo, sdkConfig);
    }

    @NonNull
    public static UnifiedSdk getInstance(@NonNull ClientInfo clientInfo) {
        return UnifiedSdk.getInstance(clientInfo);
    }

    public static void clearInstances() {
        UnifiedSdk.clearInstances();
    }

    public static void clearInstance(String tag) {
        UnifiedSdk.clearInstance(tag);
    }

    @NonNull
    public static UnifiedSdk getInstance(@NonNull String componentId, @NonNull ClientInfo clientInfo, @NonNull UnifiedSdkConfig sdkConfig) {
        return UnifiedSdk.getInstance(componentId, clientInfo, sdkConfig);
    }

    public static void getConnectionStatus(Callback<ConnectionStatus> callback) {
        UnifiedSdk.getConnectionStatus(callback);
    }
}
