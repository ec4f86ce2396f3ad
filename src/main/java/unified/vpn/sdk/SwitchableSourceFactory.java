/*
 * Type without fields, registered in DepsLocator and passed to SwitchableCredentialsSource.
 */
package unified.vpn.sdk;

class SwitchableSourceFactory {
}
