/*
 * Persists SDK settings as Gson JSON strings in key-value storage under fixed keys, and reads the
 * notification config back. Each store runs synchronously on the calling thread and returns a Task
 * that has already finished, so callers can chain on it.
 */
package unified.vpn.sdk;

import com.anchorfree.bolts.Task;
import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.Gson;

import java.util.List;

class UnifiedSdkConfigSource {
    private final KeyValueStorage kv;
    private final Gson gson;

    UnifiedSdkConfigSource(KeyValueStorage kv, Gson gson) {
        this.kv = kv;
        this.gson = gson;
    }

    Task<Void> storeTransports(List<TransportConfig> transports) {
        return store("transports", transports);
    }

    Task<Void> storeNotification(SdkNotificationConfig config) {
        return store("notification", config);
    }

    Task<Void> internalConfigure(ClassSpec<? extends SdkTrackerDelegate> trackerSpec) {
        return store("tracker", trackerSpec);
    }

    private Task<Void> store(String key, Object value) {
        // Runnable::run executes the callable inline; an exception from serialization or storage
        // becomes a faulted task instead of being thrown.
        return Task.call(() -> {
            kv.putString(key, gson.toJson(value));
            return null;
        }, Runnable::run);
    }

    SdkNotificationConfig getNotificationConfig() {
        // Returns null when nothing was stored, because the missing key yields null and Gson
        // returns null for null input.
        return gson.fromJson(kv.getString("notification"), SdkNotificationConfig.class);
    }

    void setReconnectionEnabled(boolean enabled) {
        // The resulting task is not returned, so callers of these setters see no outcome.
        store("reconnection", enabled);
    }

    void setAnalyticsEnabled(boolean enabled) {
        store("analytics", enabled);
    }

    void registerClient(String id, ClientInfo clientInfo, UnifiedSdkConfig config) {
        // Each client id gets its own key; for example, id "default" is stored under
        // "client:default" as a JSON array holding the client info followed by the config.
        store("client:" + id, new Object[]{clientInfo, config});
    }

    void removeClient(String id) {
        // Deletes directly instead of going through store, so the removal is not wrapped in a
        // Task.
        kv.remove("client:" + id);
    }
}
