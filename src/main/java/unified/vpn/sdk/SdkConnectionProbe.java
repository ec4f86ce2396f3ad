/*
 * Constructed over the OkHttp network layer it is given.
 */
package unified.vpn.sdk;

class SdkConnectionProbe {
    SdkConnectionProbe(OkHttpNetworkLayer networkLayer) {
    }
}
