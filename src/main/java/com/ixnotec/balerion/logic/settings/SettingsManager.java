package com.ixnotec.balerion.logic.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application's settings, kept in the default SharedPreferences. Keys named by a string
 * resource are the ones the preference screens use too.
 */
public class SettingsManager {
    private static final String ENROLLMENT_COUNT = "enrollment_count";
    private static final String NAME = "name";
    private static final String NAME_CAPTURED = "name_captured";
    private static final String USE_DEFAULT_WAKE_UP_WORD = "use_default_wake_up_word";
    private static final String VOICE_BIOMETRICS_ENROLLED = "voice_biometrics_enrolled";
    private final Context _context;
    private final SharedPreferences _preferences;

    public SettingsManager(Context context) {
        _context = context;
        _preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getName() {
        return getString(NAME, null);
    }

    public SharedPreferences getPreferences() {
        return _preferences;
    }

    /** The Twitter access token the sign-in stored, or null when not signed in. */
    public String getTwitterToken() {
        return getString("twitter_token", null);
    }

    /** Whether the wake-up word is the default one, not one the user chose. */
    public boolean isDefaultWakeWord() {
        return getBoolean(USE_DEFAULT_WAKE_UP_WORD, true);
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

    public void setEnrollmentCount(int count) {
        _preferences.edit().putInt(ENROLLMENT_COUNT, count).apply();
    }

    public void setName(String name) {
        setString(NAME, name);
    }

    public void setNameCaptured(boolean captured) {
        setBoolean(NAME_CAPTURED, captured);
    }

    public void setTwitterToken(String token) {
        setString("twitter_token", token);
    }

    public void setVoiceBiometricsEnrolled(boolean enrolled) {
        setBoolean(VOICE_BIOMETRICS_ENROLLED, enrolled);
    }
}
