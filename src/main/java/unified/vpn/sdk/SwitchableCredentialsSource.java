/*
 * Takes Gson, storage, the config source, a parameter reader, a source factory, a picker and a
 * remote file listener at construction. getGson builds a new default Gson on each call.
 */
package unified.vpn.sdk;

import com.google.gson.Gson;

class SwitchableCredentialsSource {
    SwitchableCredentialsSource(Gson gson, KeyValueStorage kv, UnifiedSdkConfigSource configSource, SwitcherParametersReader parametersReader, SwitchableSourceFactory sourceFactory, CredsSourcePicker credsSourcePicker, RemoteFileListener remoteFileListener) {
    }

    static Gson getGson() {
        return new Gson();
    }
}
