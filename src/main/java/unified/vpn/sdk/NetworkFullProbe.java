/*
 * Type without fields, produced by DefaultNetworkProbeFactory and passed to SdkConnectionTest.
 */
package unified.vpn.sdk;

class NetworkFullProbe {
}
