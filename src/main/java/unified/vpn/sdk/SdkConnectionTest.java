/*
 * Combines an SDK connection probe, a network probe and a status provider at construction.
 */
package unified.vpn.sdk;

class SdkConnectionTest {
    SdkConnectionTest(SdkConnectionProbe connectionProbe, NetworkFullProbe networkProbe, ConnectionStatusProvider statusProvider) {
    }
}
