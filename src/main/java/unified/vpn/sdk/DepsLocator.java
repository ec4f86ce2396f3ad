/*
 * Process-wide registry of service objects keyed by class. UnifiedSdkDeps.init fills it, and
 * callers then look objects up by type.
 */
package unified.vpn.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class DepsLocator {
    private static final DepsLocator INSTANCE = new DepsLocator();

    private final Map<Class<?>, Object> deps = new ConcurrentHashMap<>();

    static DepsLocator instance() {
        return INSTANCE;
    }

    <T> T provide(Class<T> type) {
        // Gives null when nothing is registered for the type.
        return type.cast(deps.get(type));
    }

    <T> void register(Class<T> type, T value) {
        // Registering the same type again replaces the earlier value; ConcurrentHashMap rejects a
        // null value with NullPointerException.
        deps.put(type, value);
    }
}
