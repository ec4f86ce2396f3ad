/*
 * Type without fields, produced by UcrTrackerFactory and handed to Telemetry and
 * InternalReporting.
 */
package unified.vpn.sdk;

class UcrTracker {
}
