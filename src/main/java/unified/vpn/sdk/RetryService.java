/*
 * Type without fields, registered in DepsLocator and handed to the remote file handler factory.
 */
package unified.vpn.sdk;

class RetryService {
}
