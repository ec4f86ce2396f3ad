/*
 * Tag-scoped logger whose error output goes through one process-wide delegate shared by all
 * instances. Nothing is logged until setLogDelegate installs that delegate.
 */
package unified.vpn.sdk;

import android.util.Log;

class Logger {
    private static volatile UnifiedLogDelegate logDelegate;

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    static Logger create(String tag) {
        return new Logger(tag);
    }

    static void setLogDelegate(UnifiedLogDelegate delegate) {
        logDelegate = delegate;
    }

    void error(Throwable throwable) {
        if (logDelegate != null) {
            // Logs the full stack trace text of the throwable at ERROR priority under this
            // logger's tag.
            logDelegate.log(Log.ERROR, tag, Log.getStackTraceString(throwable));
        }
    }
}
