/*
 * Executor whose target can be swapped at runtime. Each execute goes to the executor set most
 * recently, and the volatile field makes a swap visible across threads. Tasks already submitted
 * stay with the old target.
 */
package unified.vpn.sdk;

import java.util.concurrent.Executor;

class ProxyExecutor implements Executor {
    private volatile Executor executor;

    ProxyExecutor(Executor executor) {
        this.executor = executor;
    }

    void setExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
