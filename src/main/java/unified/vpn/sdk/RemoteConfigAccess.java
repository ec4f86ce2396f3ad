/*
 * Type without fields, registered in DepsLocator and passed to RemoteFileListener.
 */
package unified.vpn.sdk;

class RemoteConfigAccess {
}
