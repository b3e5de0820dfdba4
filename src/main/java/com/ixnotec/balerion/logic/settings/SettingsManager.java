package com.ixnotec.balerion.logic.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application's settings, kept in the default SharedPreferences. Keys named by a string
 * resource are the ones the preference screens use too.
 */
public class SettingsManager {
    private static final String ACCURACY_CHECK_ENABLED = "accuracy_check_enabled";
    private static final String APP_RATING_DONE = "app_rating_done";
    private static final String APP_RATING_OFFERED = "app_rating_offered";
    private static final String CCL_ENABLED = "ccl_enabled";
    private static final String CCL_INACTIVITY_TIMEOUT_SECONDS = "ccl_inactivity_timeout_seconds";
    private static final String CCL_TIMEOUT_TOAST_ENABLED = "ccl_timeout_toast_enabled";
    private static final String CONVERSATION_ENABLED = "conversation_enabled";
    private static final String IMPLICIT_VB_ENROLLMENT_OFFERED = "implicit_vb_enrollment_offered";
    private static final String TO_DO_ON_RESUME = "to_do_on_resume";
    private static final String UPGRADE_REMINDER_SHOWN = "upgrade_reminder_shown";
    private static final String UPLOAD_ACTIVITY_LOGS = "upload_activity_logs";
    private static final String VOICE_DOWNLOAD_CLEANUP_DONE = "voice_download_cleanup_done";
    private final Context _context;
    private final SharedPreferences _preferences;

    public SettingsManager(Context context) {
        _context = context;
        _preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return _preferences;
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

    /**
     * A test harness's setting: the value is read as the type says (boolean, int, long or
     * string); the extra argument is not needed by any of these.
     */
    public void applyTestSetting(String key, String value, String type, String extra) {
        SharedPreferences.Editor editor = _preferences.edit();
        if ("boolean".equals(type)) {
            editor.putBoolean(key, Boolean.parseBoolean(value));
        } else if ("int".equals(type)) {
            editor.putInt(key, Integer.parseInt(value));
        } else if ("long".equals(type)) {
            editor.putLong(key, Long.parseLong(value));
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public long getCclInactivityTimeoutSeconds() {
        return _preferences.getLong(CCL_INACTIVITY_TIMEOUT_SECONDS, 120);
    }

    public boolean isAccuracyCheckEnabled() {
        return getBoolean(ACCURACY_CHECK_ENABLED, false);
    }

    /** The user has rated the app. */
    public boolean isAppRatingDone() {
        return getBoolean(APP_RATING_DONE, false);
    }

    /** The conversation's logging session (CCL) is kept. */
    public boolean isCclEnabled() {
        return getBoolean(CCL_ENABLED, false);
    }

    public boolean isCclTimeoutToastEnabled() {
        return getBoolean(CCL_TIMEOUT_TOAST_ENABLED, false);
    }

    public boolean isConversationEnabled() {
        return getBoolean(CONVERSATION_ENABLED, true);
    }

    /** Work is waiting for the main screen's next resume. */
    public boolean isToDoOnResume() {
        return getBoolean(TO_DO_ON_RESUME, false);
    }

    public boolean isVoiceDownloadCleanupDone() {
        return getBoolean(VOICE_DOWNLOAD_CLEANUP_DONE, false);
    }

    public void setAppRatingOffered(boolean offered) {
        setBoolean(APP_RATING_OFFERED, offered);
    }

    public void setImplicitVBEnrollmentOffered(boolean offered) {
        setBoolean(IMPLICIT_VB_ENROLLMENT_OFFERED, offered);
    }

    public void setToDoOnResume(boolean toDoOnResume) {
        setBoolean(TO_DO_ON_RESUME, toDoOnResume);
    }

    public void setUpgradeReminderShown(boolean shown) {
        setBoolean(UPGRADE_REMINDER_SHOWN, shown);
    }

    public void setVoiceDownloadCleanupDone(boolean done) {
        setBoolean(VOICE_DOWNLOAD_CLEANUP_DONE, done);
    }

    /** The app-rating offer has not been made yet. */
    public boolean shouldShowAppRating() {
        return !getBoolean(APP_RATING_OFFERED, false);
    }

    /** The offer to enroll the user's voice, made once after a dialog, has not been made yet. */
    public boolean shouldShowImplicitVBEnrollment() {
        return !getBoolean(IMPLICIT_VB_ENROLLMENT_OFFERED, false);
    }

    /** The reminder to upgrade the app has not been shown yet. */
    public boolean shouldShowUpgradeReminder() {
        return !getBoolean(UPGRADE_REMINDER_SHOWN, false);
    }

    /** The activity log is uploaded at the end of each dialog. */
    public boolean shouldUploadActivityLogs() {
        return getBoolean(UPLOAD_ACTIVITY_LOGS, false);
    }
}
