/*
 * Session settings for country, transport and string extras. The defaults are empty strings and an
 * empty map, so empty() returns non-null values.
 */
package unified.vpn.sdk;

import java.util.HashMap;
import java.util.Map;

public class SessionConfig {
    private String country = "";
    private String transport = "";
    private Map<String, String> extras = new HashMap<>();

    static SessionConfig empty() {
        return new SessionConfig();
    }

    public String getCountry() {
        return country;
    }

    public String getTransport() {
        return transport;
    }

    public Map<String, String> getExtras() {
        // Returns the live map, so a caller's changes alter this config.
        return extras;
    }
}
