/*
 * Takes the config source, telemetry delegate factory, latency calculator, tracker, test
 * frequency, Gson, event bus, a callable producing session info tasks and a scheduler at
 * construction.
 */
package unified.vpn.sdk;

import com.anchorfree.bolts.Task;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

class InternalReporting {
    InternalReporting(UnifiedSdkConfigSource configSource, TelemetryDelegateFactory delegateFactory, LatencyCalculator latencyCalculator, UcrTracker tracker, InternalTestFrequency testFrequency, Gson gson, EventBus eventBus, Callable<Task<SessionInfo>> status, ScheduledExecutorService executor) {
    }
}
