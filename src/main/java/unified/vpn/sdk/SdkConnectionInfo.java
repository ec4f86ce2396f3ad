/*
 * Constructed from a country, transport, target country, carrier id and a map of extras.
 */
package unified.vpn.sdk;

import java.util.Map;

class SdkConnectionInfo {
    SdkConnectionInfo(String country, String transport, String targetCountry, String carrierId, Map<String, String> extras) {
    }
}
