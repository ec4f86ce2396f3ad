/*
 * Supplies the connection status and the connection info asynchronously, each as a Bolts Task.
 */
package unified.vpn.sdk;

import com.anchorfree.bolts.Task;

interface ConnectionStatusProvider {
    Task<ConnectionStatus> getConnectionStatus();

    Task<SdkConnectionInfo> getConnectionInfo();
}
