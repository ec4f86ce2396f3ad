/*
 * Public static facade of the SDK. init builds the shared dependencies and the global object once.
 * Listener and state calls are forwarded to that global, and task results are handed to callbacks
 * on CALLBACK_EXECUTOR. Named instances live in a concurrent map keyed by component id. The first
 * getInstance with client info for an id registers the client with the global, applies its
 * callback mode and creates the instance; later calls for that id return the existing instance
 * unchanged.
 */
package unified.vpn.sdk;

import static com.anchorfree.toolkit.utils.ObjectHelper.requireNonNull;
import static unified.vpn.sdk.BoltsExtensions.callbackContinue;
import static unified.vpn.sdk.UnifiedSdkGlobal.CALLBACK_EXECUTOR;

import android.content.Context;

import com.anchorfree.bolts.Task;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnifiedSdk {
    private static final String DEFAULT_COMPONENT_ID = "default";
    private static final Map<String, UnifiedSdk> INSTANCES = new ConcurrentHashMap<>();

    UnifiedSdk(String componentId, ClientInfo clientInfo, UnifiedSdkConfig config) {
    }

    /**
     * The null check under the class lock means repeated or concurrent init calls build everything
     * once; the dependencies are registered before the global is constructed.
     */
    static synchronized void init(Context context) {
        if (SdkInitProvider.global == null) {
            UnifiedSdkDeps.init(context);
            SdkInitProvider.global = new UnifiedSdkGlobal(context);
        }
    }

    static void setLoggingLevel(int level) {
        UnifiedSdkGlobal.setLoggingLevel(level);
    }

    static void update(List<TransportConfig> transportConfig, CompletableCallback callback) {
        UnifiedSdkGlobal.update(transportConfig, callback);
    }

    static void update(SdkNotificationConfig notificationConfig) {
        UnifiedSdkGlobal.update(notificationConfig);
    }

    static void getStatus(Callback<SessionInfo> callback) {
        global().getStatus(callback);
    }

    static void addVpnStateListener(VpnStateListener listener) {
        global().vpnStateListeners.add(listener);
    }

    static void removeVpnStateListener(VpnStateListener listener) {
        global().vpnStateListeners.remove(listener);
    }

    static void addTrafficListener(TrafficListener listener) {
        global().trafficListeners.add(listener);
    }

    static void removeTrafficListener(TrafficListener listener) {
        global().trafficListeners.remove(listener);
    }

    static void addVpnCallListener(VpnCallback listener) {
        global().vpnCallbacks.add(listener);
    }

    static void removeVpnCallListener(VpnCallback listener) {
        global().vpnCallbacks.remove(listener);
    }

    static void getVpnState(Callback<VpnState> callback) {
        // Each of these getters reads the RemoteVpn snapshot as a completed task and passes it to
        // deliver.
        deliver(global().remoteVpn.getState(), callback);
    }

    static void getTrafficStats(Callback<TrafficStats> callback) {
        deliver(global().remoteVpn.getTrafficStats(), callback);
    }

    static void getConnectionStatus(Callback<ConnectionStatus> callback) {
        deliver(global().remoteVpn.getConnectionStatus(), callback);
    }

    private static UnifiedSdkGlobal global() {
        return UnifiedSdkGlobal.getInstance();
    }

    private static <T> void deliver(Task<T> task, Callback<T> callback) {
        // callbackContinue sends a faulted task to failure and any other outcome to success; that
        // continuation runs on CALLBACK_EXECUTOR.
        task.continueWith(callbackContinue(callback), CALLBACK_EXECUTOR);
    }

    static UnifiedSdk getInstance(String componentId) {
        // Returns null when no instance exists for the id.
        return INSTANCES.get(componentId);
    }

    static UnifiedSdk getInstance() {
        // The default instance exists only after a getInstance overload taking ClientInfo has run
        // for the default id.
        return requireNonNull(INSTANCES.get(DEFAULT_COMPONENT_ID));
    }

    static UnifiedSdk getInstance(ClientInfo clientInfo, UnifiedSdkConfig sdkConfig) {
        return getInstance(DEFAULT_COMPONENT_ID, clientInfo, sdkConfig);
    }

    static UnifiedSdk getInstance(ClientInfo clientInfo) {
        // Falls back to the UI callback mode when no config is given.
        return getInstance(clientInfo, new UnifiedSdkConfig(UnifiedSdkConfig.CallbackMode.UI));
    }

    static UnifiedSdk getInstance(String componentId, ClientInfo clientInfo, UnifiedSdkConfig sdkConfig) {
        // computeIfAbsent runs this block atomically, at most once per id while the mapping
        // exists. A second call with different client info or config is ignored and returns the
        // first instance. If registration throws, no mapping is recorded.
        return INSTANCES.computeIfAbsent(componentId, id -> {
            global().register(id, clientInfo, sdkConfig);
            UnifiedSdkGlobal.update(sdkConfig.getCallbackMode());
            return new UnifiedSdk(id, clientInfo, sdkConfig);
        });
    }

    static void clearInstances() {
        // Removing keys while iterating a ConcurrentHashMap key set is allowed; the iteration is
        // weakly consistent and does not throw.
        for (String tag : INSTANCES.keySet()) {
            clearInstance(tag);
        }
    }

    static void clearInstance(String tag) {
        // Removes the local mapping first, then unregisters from the global; a tag with no mapping
        // still reaches unregister.
        INSTANCES.remove(tag);
        global().unregister(tag);
    }
}
