/*
 * Start config parsed by Gson that carries the session config and client info; fields absent from
 * the JSON stay null.
 */
package unified.vpn.sdk;

class SwitcherStartConfig {
    private SessionConfig sessionConfig;
    private ClientInfo clientInfo;

    SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    ClientInfo getClientInfo() {
        return clientInfo;
    }
}
