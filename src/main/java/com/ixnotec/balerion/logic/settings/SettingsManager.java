package com.ixnotec.balerion.logic.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application's settings, kept in the default SharedPreferences. Keys named by a string
 * resource are the ones the preference screens use too.
 */
public class SettingsManager {
    private final Context _context;
    private final SharedPreferences _preferences;

    public SettingsManager(Context context) {
        _context = context;
        _preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return _preferences;
    }

    /** The Twitter access token the sign-in stored, or null when not signed in. */
    public String getTwitterToken() {
        return getString("twitter_token", null);
    }

    String key(int keyResId) {
        return _context.getString(keyResId);
    }

    boolean getBoolean(String key, boolean defaultValue) {
        return _preferences.getBoolean(key, defaultValue);
    }

    void setBoolean(String key, boolean value) {
        _preferences.edit().putBoolean(key, value).apply();
    }

    String getString(String key, String defaultValue) {
        return _preferences.getString(key, defaultValue);
    }

    void setString(String key, String value) {
        _preferences.edit().putString(key, value).apply();
    }

    public void setTwitterToken(String token) {
        setString("twitter_token", token);
    }
}
