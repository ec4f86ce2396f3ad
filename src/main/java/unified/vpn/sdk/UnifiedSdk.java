package unified.vpn.sdk;

public class UnifiedSdk {
    UnifiedSdk(String componentId, ClientInfo clientInfo, UnifiedSdkConfig config) {
    }
}
