/*
 * Constructed over the OkHttp-based network layer it is given.
 */
package unified.vpn.sdk;

class IpInfoFetcher {
    IpInfoFetcher(OkHttpNetworkLayer networkLayer) {
    }
}
