/*
 * Thin string store over a private SharedPreferences file named "unified_sdk".
 */
package unified.vpn.sdk;

import android.content.Context;
import android.content.SharedPreferences;

class KeyValueStorage {
    private final SharedPreferences prefs;

    KeyValueStorage(Context context) {
        prefs = context.getSharedPreferences("unified_sdk", Context.MODE_PRIVATE);
    }

    String getString(String key) {
        // Returns null for a key that is not present.
        return prefs.getString(key, null);
    }

    void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a later getString
        // sees the value even before it is on disk.
        prefs.edit().putString(key, value).apply();
    }

    void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
