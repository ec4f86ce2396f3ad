/*
 * Credentials payload parsed by Gson that exposes its list of servers; the list is null when the
 * JSON has none.
 */
package unified.vpn.sdk;

import java.util.List;

public class PartnerApiCredentials {
    private List<CredentialsServer> servers;

    public List<CredentialsServer> getServers() {
        return servers;
    }
}
