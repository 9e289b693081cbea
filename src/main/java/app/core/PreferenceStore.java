/*
 * get opens the named private SharedPreferences file through AppContextHolder's context, so
 * AppContextHolder.init must run first; each call builds a new wrapper.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named section of the app's preferences ("zawa_config", "chat_config").
 */
public final class PreferenceStore {
    private final SharedPreferences prefs;

    private PreferenceStore(String name) {
        prefs = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceStore get(String name) {
        return new PreferenceStore(name);
    }

    public String getString(String key) {
        // A missing key gives null.
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
