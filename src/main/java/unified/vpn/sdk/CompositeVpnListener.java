/*
 * Broadcasts VPN state changes. Each change is first posted to the event bus as a VpnStateEvent,
 * and then delivered to each listener as its own executor task. The static deliver helper is also
 * used by the traffic and call composites; it walks the list on the calling thread, while the
 * calls themselves run later on the executor.
 */
package unified.vpn.sdk;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

class CompositeVpnListener implements VpnStateListener {
    private final List<VpnStateListener> listeners;
    private final EventBus eventBus;
    private final Logger logger;
    private final Executor executor;

    CompositeVpnListener(List<VpnStateListener> listeners, EventBus eventBus, Logger logger, Executor executor) {
        this.listeners = listeners;
        this.eventBus = eventBus;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public void vpnStateChanged(VpnState state) {
        eventBus.post(new VpnStateEvent(state));
        deliver(listeners, logger, executor, listener -> listener.vpnStateChanged(state));
    }

    /**
     * Each task catches Throwable and hands it to the logger, so a faulty listener neither reaches
     * the executor nor stops the rest; the order in which listeners run depends on the executor.
     */
    static <T> void deliver(List<T> listeners, Logger logger, Executor executor, Consumer<T> call) {
        for (T listener : listeners) {
            executor.execute(() -> {
                try {
                    call.accept(listener);
                } catch (Throwable e) {
                    logger.error(e);
                }
            });
        }
    }
}
