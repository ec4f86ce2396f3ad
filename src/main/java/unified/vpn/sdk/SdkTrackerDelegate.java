/*
 * Marker interface for tracker delegates; Tracker accepts it and Telemetry implements it.
 */
package unified.vpn.sdk;

interface SdkTrackerDelegate {
}
