/*
 * Reads and writes string values in the app's default SharedPreferences. It reaches them through
 * the application instance, so callers do not need a Context.
 */
package com.pelnemex.poem_wsd.time.utlis;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelnemex.poem_wsd.MyApplication;

/**
 * Preferences
 */
public class PrefsHelper {
    /**
     * Looked up again on every read and write rather than cached in a field.
     */
    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    /**
     * 根据key获取String类型的数据，无值或找不到key则返回defaultV
     *
     * @param key
     * @param defaultV
     */
    public static String getString(String key, String defaultV) {
        return getPrefs().getString(key, defaultV);
    }

    private static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }
    /**
     * 根据key设置相应的String类型的数据
     *
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk asynchronously. A
        // following getString sees the new value, but the write can be lost if the process dies
        // before it reaches disk.
        editor.apply();
    }
}
