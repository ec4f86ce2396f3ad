/*
 * Constructed from Gson, remote config access, storage, the config source, a handler factory and
 * an executor.
 */
package unified.vpn.sdk;

import com.google.gson.Gson;

import java.util.concurrent.Executor;

class RemoteFileListener {
    RemoteFileListener(Gson gson, RemoteConfigAccess access, KeyValueStorage kv, UnifiedSdkConfigSource configSource, DefaultRemoteFileHandlerFactory handlerFactory, Executor executor) {
    }
}
