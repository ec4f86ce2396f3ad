/*
 * Fans one traffic update out to a list of listeners. It first posts a TrafficStats event on the
 * event bus, on the caller's thread. It then hands each listener call to the executor through the
 * shared deliver helper, which logs a listener's failure instead of passing it on.
 */
package unified.vpn.sdk;

import static unified.vpn.sdk.CompositeVpnListener.deliver;

import java.util.List;
import java.util.concurrent.Executor;

class CompositeTrafficListener implements TrafficListener {
    private final List<TrafficListener> listeners;
    private final EventBus eventBus;
    private final Logger logger;
    private final Executor executor;

    CompositeTrafficListener(List<TrafficListener> listeners, EventBus eventBus, Logger logger, Executor executor) {
        this.listeners = listeners;
        this.eventBus = eventBus;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // Bus subscribers finish on the calling thread before any listener task is scheduled.
        eventBus.post(new TrafficStats(bytesTx, bytesRx));
        deliver(listeners, logger, executor, listener -> listener.onTrafficUpdate(bytesTx, bytesRx));
    }
}
