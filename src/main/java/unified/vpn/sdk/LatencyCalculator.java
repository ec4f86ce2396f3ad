/*
 * Type without fields, passed to InternalReporting as its latency calculator.
 */
package unified.vpn.sdk;

class LatencyCalculator {
}
