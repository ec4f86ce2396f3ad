/*
 * Gathers the inputs for connection probing in one constructor: probe settings, remote VPN, config
 * source, connection test, status provider, results uploader and a scheduled executor.
 */
package unified.vpn.sdk;

import java.util.concurrent.ScheduledExecutorService;

class ConnectionProbeFactory {
    ConnectionProbeFactory(ProbeConfig probeConfig, RemoteVpn remoteVpn, UnifiedSdkConfigSource configSource, SdkConnectionTest connectionTest, ConnectionStatusProvider statusProvider, ProbeResultsUploader resultsUploader, ScheduledExecutorService executor) {
    }
}
