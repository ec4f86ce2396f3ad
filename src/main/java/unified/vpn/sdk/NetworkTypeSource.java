/*
 * Type without fields, created by NetworkTypeSourceFactory and accepted by
 * DefaultNetworkProbeFactory.
 */
package unified.vpn.sdk;

class NetworkTypeSource {
}
