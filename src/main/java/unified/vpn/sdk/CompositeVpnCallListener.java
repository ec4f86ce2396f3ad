/*
 * Forwards a VPN call's Bundle to every registered VpnCallback. Each call is scheduled separately
 * on the executor through CompositeVpnListener.deliver, so a throwing callback is logged and the
 * others still run.
 */
package unified.vpn.sdk;

import static unified.vpn.sdk.CompositeVpnListener.deliver;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Executor;

class CompositeVpnCallListener implements VpnCallback {
    private final List<VpnCallback> callbacks;
    private final Logger logger;
    private final Executor executor;

    CompositeVpnCallListener(List<VpnCallback> callbacks, Logger logger, Executor executor) {
        this.callbacks = callbacks;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public void onVpnCall(Bundle parameters) {
        // Unlike the state and traffic composites, nothing is posted to the event bus here, and
        // all callbacks share the same Bundle instance.
        deliver(callbacks, logger, executor, callback -> callback.onVpnCall(parameters));
    }
}
