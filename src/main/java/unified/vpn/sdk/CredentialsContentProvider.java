/*
 * Offers a static entry point that accepts the switchable credentials source.
 */
package unified.vpn.sdk;

class CredentialsContentProvider {
    static void setCredentialsSource(SwitchableCredentialsSource credentialsSource) {
    }
}
