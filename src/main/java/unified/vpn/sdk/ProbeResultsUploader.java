/*
 * Constructed around the IP info fetcher it is given.
 */
package unified.vpn.sdk;

class ProbeResultsUploader {
    ProbeResultsUploader(IpInfoFetcher ipInfoFetcher) {
    }
}
