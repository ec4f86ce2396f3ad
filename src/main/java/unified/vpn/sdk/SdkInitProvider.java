/*
 * Holds the process-wide UnifiedSdkGlobal, which UnifiedSdk.init assigns once under
 * synchronization.
 */
package unified.vpn.sdk;

class SdkInitProvider {
    static UnifiedSdkGlobal global;
}
