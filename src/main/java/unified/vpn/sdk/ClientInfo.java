/*
 * Immutable holder of a carrier id string, supplied when an SDK instance is registered.
 */
package unified.vpn.sdk;

public class ClientInfo {
    private final String carrierId;

    public ClientInfo(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierId() {
        return carrierId;
    }
}
