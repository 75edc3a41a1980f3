/*
 * Wraps a single SharedPreferences file in a static instance. init must run before getInstance,
 * which returns null until then, and a second init switches to the new file.
 */
package com.eltator.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file, chosen by init; getInstance reads and writes it.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private final SharedPreferences preferences;

    private SharedPreferencesUtil(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context, String name, int mode) {
        instance = new SharedPreferencesUtil(context.getSharedPreferences(name, mode));
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while getBoolean sees the new value at once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
