/*
 * Server entry inside the partner credentials; its country field is filled when Gson parses the
 * credentials JSON.
 */
package unified.vpn.sdk;

public class CredentialsServer {
    private String country;

    public String getCountry() {
        return country;
    }
}
