/*
 * Snapshot of a VPN session: state, session config, raw config string, client info, carrier,
 * transport, credentials and connection status. It is read through getters and assembled by the
 * nested Builder. Every field stays null until the matching with-method sets it.
 */
package unified.vpn.sdk;

public class SessionInfo {
    private VpnState state;
    private SessionConfig sessionConfig;
    private String config;
    private ClientInfo clientInfo;
    private String carrier;
    private String transport;
    private PartnerApiCredentials credentials;
    private ConnectionStatus status;

    public VpnState getState() {
        return state;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public String getConfig() {
        return config;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getTransport() {
        return transport;
    }

    public PartnerApiCredentials getCredentials() {
        return credentials;
    }

    public ConnectionStatus getStatus() {
        return status;
    }

    /**
     * The builder writes straight into the single SessionInfo it creates, so build returns that
     * same object each time. A with-call made after build changes a result already handed out, so
     * each separate snapshot needs its own Builder.
     */
    static class Builder {
        private final SessionInfo info = new SessionInfo();

        /**
         * Each with-method overwrites its field and returns the builder for chaining; passing null
         * clears the field.
         */
        Builder withState(VpnState state) {
            info.state = state;
            return this;
        }

        Builder withSessionConfig(SessionConfig sessionConfig) {
            info.sessionConfig = sessionConfig;
            return this;
        }

        Builder withConfig(String config) {
            info.config = config;
            return this;
        }

        Builder withClientInfo(ClientInfo clientInfo) {
            info.clientInfo = clientInfo;
            return this;
        }

        Builder withCarrier(String carrier) {
            info.carrier = carrier;
            return this;
        }

        Builder withTransport(String transport) {
            info.transport = transport;
            return this;
        }

        Builder withCredentials(PartnerApiCredentials credentials) {
            info.credentials = credentials;
            return this;
        }

        Builder withStatus(ConnectionStatus status) {
            info.status = status;
            return this;
        }

        /**
         * Performs no checks: fields that were never set are null in the result.
         */
        SessionInfo build() {
            return info;
        }
    }
}
