/*
 * Returns a new NetworkTypeSource on each create call.
 */
package unified.vpn.sdk;

import java.util.concurrent.ScheduledExecutorService;

class NetworkTypeSourceFactory {
    NetworkTypeSource create(ScheduledExecutorService executor) {
        return new NetworkTypeSource();
    }
}
