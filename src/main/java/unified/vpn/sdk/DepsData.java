/*
 * Immutable carrier for a ClassSpec naming a log delegate type; UnifiedSdkDeps registers it with a
 * null spec, so null is an allowed value.
 */
package unified.vpn.sdk;

import com.anchorfree.toolkit.clz.ClassSpec;

class DepsData {
    private final ClassSpec<? extends UnifiedLogDelegate> loggerClassSpec;

    DepsData(ClassSpec<? extends UnifiedLogDelegate> loggerClassSpec) {
        this.loggerClassSpec = loggerClassSpec;
    }

    ClassSpec<? extends UnifiedLogDelegate> getLoggerClassSpec() {
        return loggerClassSpec;
    }
}
