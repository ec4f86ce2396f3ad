/*
 * Constructed from a probe factory, the event bus, a status provider and an IP info fetcher.
 */
package unified.vpn.sdk;

class ConnectionProbeService {
    ConnectionProbeService(ConnectionProbeFactory probeFactory, EventBus eventBus, ConnectionStatusProvider statusProvider, IpInfoFetcher ipInfoFetcher) {
    }
}
