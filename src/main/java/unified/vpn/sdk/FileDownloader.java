/*
 * Type without fields, passed as a constructor argument to DefaultRemoteFileHandlerFactory.
 */
package unified.vpn.sdk;

class FileDownloader {
}
