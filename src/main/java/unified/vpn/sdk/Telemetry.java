/*
 * Tracker delegate constructed from the config source, event bus, tracker, delegate factory and an
 * executor.
 */
package unified.vpn.sdk;

import java.util.concurrent.Executor;

class Telemetry implements SdkTrackerDelegate {
    Telemetry(UnifiedSdkConfigSource configSource, EventBus eventBus, UcrTracker tracker, TelemetryDelegateFactory delegateFactory, Executor executor) {
    }
}
