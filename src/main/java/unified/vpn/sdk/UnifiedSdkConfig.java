/*
 * Immutable SDK setting that chooses whether callbacks run on the UI thread or on a background
 * executor, as UnifiedSdkDeps.executor maps it.
 */
package unified.vpn.sdk;

public class UnifiedSdkConfig {
    private final CallbackMode callbackMode;

    public UnifiedSdkConfig(CallbackMode callbackMode) {
        this.callbackMode = callbackMode;
    }

    public CallbackMode getCallbackMode() {
        return callbackMode;
    }

    public enum CallbackMode {
        UI, BACKGROUND
    }
}
