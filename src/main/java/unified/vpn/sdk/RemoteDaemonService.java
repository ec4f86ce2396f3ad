/*
 * Type without fields, registered in DepsLocator and passed to the notification service.
 */
package unified.vpn.sdk;

class RemoteDaemonService {
}
