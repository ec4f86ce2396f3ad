/*
 * Immutable value describing an established connection by its protocol name and server IP, both
 * plain strings set once at construction.
 */
package unified.vpn.sdk;

public class ConnectionStatus {
    private final String protocol;
    private final String serverIp;

    public ConnectionStatus(String protocol, String serverIp) {
        this.protocol = protocol;
        this.serverIp = serverIp;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getServerIp() {
        return serverIp;
    }
}
