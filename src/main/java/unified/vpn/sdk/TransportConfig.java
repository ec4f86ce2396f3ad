/*
 * Immutable transport name; storeTransports in UnifiedSdkConfigSource saves a list of these as
 * JSON.
 */
package unified.vpn.sdk;

public class TransportConfig {
    private final String name;

    public TransportConfig(String name) {
        this.name = name;
    }
}
