/*
 * Constructed over the key-value storage that backs the SDK preferences.
 */
package unified.vpn.sdk;

class InternalTestFrequency {
    InternalTestFrequency(KeyValueStorage kv) {
    }
}
