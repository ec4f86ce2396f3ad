/*
 * Identifies the running app process by comparing Application.getProcessName, available from API
 * level 28, with the package name or with the package name plus ":vpn".
 */
package unified.vpn.sdk;

import android.app.Application;
import android.content.Context;

class ProcessUtils {
    static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    static boolean isVpnProcess(Context context) {
        return (context.getPackageName() + ":vpn").equals(Application.getProcessName());
    }
}
