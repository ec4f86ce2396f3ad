/*
 * Log delegate that drops messages below a volatile threshold, writes the rest to the Android log
 * and copies them to an optional handler. The handler is instantiated reflectively from a
 * ClassSpec. Both the level and the handler can be changed from any thread.
 */
package unified.vpn.sdk;

import static unified.vpn.sdk.UnifiedSdkDeps.safeInflate;

import android.util.Log;

import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.Gson;

class HydraLogDelegate implements UnifiedLogDelegate {
    /**
     * The default threshold is Log.VERBOSE, the lowest Android priority, so every message passes
     * until setLogLevel raises it.
     */
    private volatile int logLevel = Log.VERBOSE;
    private volatile LogHandler logHandler;

    HydraLogDelegate(Gson gson, KeyValueStorage kv) {
    }

    @Override
    public void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public void log(int priority, String tag, String message) {
        // With the level set to Log.WARN (5), a DEBUG (3) message returns here, while an ERROR (6)
        // message is printed.
        if (priority < logLevel) {
            return;
        }
        Log.println(priority, tag, message);
        if (logHandler != null) {
            logHandler.log(priority, tag, message);
        }
    }

    void setLogHandler(ClassSpec<? extends LogHandler> handlerSpec) {
        // safeInflate yields null when reflection fails, and a null handler turns forwarding off.
        logHandler = safeInflate(handlerSpec);
    }

    interface LogHandler {
        void log(int priority, String tag, String message);
    }
}
