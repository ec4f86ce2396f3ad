/*
 * Constructed from a maximum attempt count and an interval in seconds.
 */
package unified.vpn.sdk;

class ProbeConfig {
    ProbeConfig(int maxAttempts, long intervalSeconds) {
    }
}
