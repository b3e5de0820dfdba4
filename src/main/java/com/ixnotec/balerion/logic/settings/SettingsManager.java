/*
 * Wraps the default SharedPreferences in typed getters and setters, each of which fixes a key and
 * the value returned when that key is unset. Keys are either private constants or the text of
 * string resources resolved through key(). Most reads and writes go through the package-private
 * getBoolean, setBoolean, getString and setString helpers. Every write uses apply(), so it shows
 * in memory at once and reaches disk later. Auto-start triggers are parsed out of one multi-select
 * string, and PreferenceChangedEvents from the EventBus flip booleans.
 */
package com.ixnotec.balerion.logic.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.settings.PreferenceChangedEvent;
import com.ixnotec.balerion.ui.activities.ListPreferenceMultiSelect;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.NullSafeUtils;

import java.util.Arrays;

/**
 * The application's settings, kept in the default SharedPreferences. Keys named by a string
 * resource are the ones the preference screens use too.
 */
public class SettingsManager {
    /**
     * Each constant is the stored key as written. Renaming one leaves the values already saved
     * under the old name unread.
     */
    private static final String ACCURACY_CHECK_ENABLED = "accuracy_check_enabled";
    private static final String APP_RATING_DONE = "app_rating_done";
    private static final String APP_RATING_OFFERED = "app_rating_offered";
    private static final String CCL_ENABLED = "ccl_enabled";
    private static final String CCL_INACTIVITY_TIMEOUT_SECONDS = "ccl_inactivity_timeout_seconds";
    private static final String CCL_TIMEOUT_TOAST_ENABLED = "ccl_timeout_toast_enabled";
    private static final String CONVERSATION_ENABLED = "conversation_enabled";
    private static final String CUSTOM_WAKE_UP_WORD = "custom_wake_up_word";
    private static final String ENROLLMENT_COUNT = "enrollment_count";
    private static final String FEEDBACK_EMAIL_ADDRESS = "feedback_email_address";
    private static final String IMPLICIT_VB_ENROLLMENT_OFFERED = "implicit_vb_enrollment_offered";
    private static final String LAUNCH_PAGE_SHOWN = "launch_page_shown";
    private static final String LAUNCH_URL = "launch_url";
    private static final String NAME = "name";
    private static final String NAME_CAPTURED = "name_captured";
    private static final String NAME_PRONUNCIATION = "name_pronunciation";
    private static final String TO_DO_ON_RESUME = "to_do_on_resume";
    private static final String UPGRADE_REMINDER_SHOWN = "upgrade_reminder_shown";
    private static final String UPLOAD_ACTIVITY_LOGS = "upload_activity_logs";
    private static final String USE_DEFAULT_WAKE_UP_WORD = "use_default_wake_up_word";
    private static final String VOICE_BIOMETRICS_ENROLLED = "voice_biometrics_enrolled";
    private static final String VOICE_DOWNLOAD_CLEANUP_DONE = "voice_download_cleanup_done";
    private static final String VOICE_ENROLLMENT = "voice_enrollment";
    private final Context _context;
    /**
     * This is the same file that preference screens write by default, so values set on those
     * screens are read here.
     */
    private final SharedPreferences _preferences;

    public SettingsManager(Context context) {
        _context = context;
        _preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Turns over the boolean preferences that PreferenceChangedEvents name.
        EventBus.register(this);
    }

    /**
     * The stored key is the resource's text, so changing that text changes which entry is read.
     */
    String key(int keyResId) {
        return _context.getString(keyResId);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, for
     * example one that applyTestSetting stored as a string.
     */
    boolean getBoolean(String key, boolean defaultValue) {
        return _preferences.getBoolean(key, defaultValue);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * following get already sees the new value.
     */
    void setBoolean(String key, boolean value) {
        _preferences.edit().putBoolean(key, value).apply();
    }

    String getString(String key, String defaultValue) {
        return _preferences.getString(key, defaultValue);
    }

    void setString(String key, String value) {
        _preferences.edit().putString(key, value).apply();
    }

    private boolean isAutoStartTrigger(int valueResId) {
        // The stored value is split on the multi-select separator, and the trigger's resource text
        // must equal one piece exactly. A null split result counts as no trigger.
        String[] triggers = NullSafeUtils.split(getAutoStartDriverModeValue(), ListPreferenceMultiSelect.DEFAULT_SEPARATOR);
        return triggers != null && Arrays.asList(triggers).contains(key(valueResId));
    }

    /**
     * A test harness's setting: the value is read as the type says (boolean, int, long or
     * string); the extra argument is not needed by any of these.
     */
    public void applyTestSetting(String key, String value, String type, String extra) {
        SharedPreferences.Editor editor = _preferences.edit();
        // The type is matched exactly, including case, and an unknown or null type stores the
        // value as a string. A malformed int or long throws NumberFormatException before apply()
        // runs, so nothing is written. parseBoolean turns anything but "true", in any case, into
        // false.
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

    public void clearVoiceEnrollment() {
        // Removing the custom word along with the enrollment makes getWakeUpWord fall back to the
        // default word afterwards.
        _preferences.edit().remove(VOICE_ENROLLMENT).remove(CUSTOM_WAKE_UP_WORD).apply();
    }

    /** The location-sharing server set in the developer options, or null for the default. */
    public String getA2aServerUrl() {
        String url = getString(key(StringResources.pref_a2a_server_url), null);
        // An empty string counts as unset, just like a missing key.
        return NullSafeUtils.isNullOrEmpty(url) ? null : url;
    }

    /** The triggers chosen for auto-start, joined as the multi-select preference stores them. */
    public String getAutoStartDriverModeValue() {
        return getString(key(StringResources.pref_auto_enable_driver_mode_value), null);
    }

    public String getAutodialDefaultNumber() {
        return getString(key(StringResources.pref_autodial_default_number), "");
    }

    public long getCclInactivityTimeoutSeconds() {
        // This is read with getLong, so the value must have been stored as a long, as
        // applyTestSetting's "long" type does; a value stored as an int throws ClassCastException.
        return _preferences.getLong(CCL_INACTIVITY_TIMEOUT_SECONDS, 120);
    }

    public String getClientApplication() {
        return getString(key(StringResources.pref_client_application), null);
    }

    /** The application's context. */
    public Context getContext() {
        return _context;
    }

    public String getDictationTypeForDialog() {
        return getString(key(StringResources.pref_dictation_type_for_dialog), "searchormessaging");
    }

    public String getDictationTypeForDictation() {
        return getString(key(StringResources.pref_dictation_type_for_dictation), "dictation");
    }

    /** The address the app's mail goes to when no account of the user's has one; null for none. */
    public String getEmailConfig() {
        return getString(FEEDBACK_EMAIL_ADDRESS, null);
    }

    public int getEnrollmentCount() {
        return _preferences.getInt(ENROLLMENT_COUNT, 0);
    }

    /** The page the installation's first screen shows. */
    public String getLaunchUrl() {
        // With no stored URL, the build's launch_page_url string is used.
        return getString(LAUNCH_URL, _context.getString(StringResources.launch_page_url));
    }

    public String getName() {
        return getString(NAME, null);
    }

    public String getNamePronunciation() {
        return getString(NAME_PRONUNCIATION, null);
    }

    public SharedPreferences getPreferences() {
        return _preferences;
    }

    /** The Twitter access token the sign-in stored, or null when not signed in. */
    public String getTwitterToken() {
        // The key is a literal here and in setTwitterToken, and the two must stay equal.
        return getString("twitter_token", null);
    }

    public String getWakeUpWord() {
        String custom = getString(CUSTOM_WAKE_UP_WORD, null);
        // The default word is returned when the default flag is set (true when unset) or when no
        // custom word is stored. Example: with the flag false and "hey" stored, the result is
        // "hey"; with the flag false and nothing stored, it is the default word.
        return isDefaultWakeWord() || custom == null ? key(StringResources.default_wake_up_word) : custom;
    }

    public boolean isAccuracyCheckEnabled() {
        return getBoolean(ACCURACY_CHECK_ENABLED, false);
    }

    /** The user has rated the app. */
    public boolean isAppRatingDone() {
        return getBoolean(APP_RATING_DONE, false);
    }

    public boolean isAutoStartDriverModeEnabled() {
        return getBoolean(key(StringResources.pref_auto_enable_driver_mode_flag), false);
    }

    public boolean isBluetoothAutoStart() {
        return isAutoStartTrigger(StringResources.pref_auto_enable_driver_mode_value_on_bluetooth);
    }

    /** The conversation's logging session (CCL) is kept. */
    public boolean isCclEnabled() {
        return getBoolean(CCL_ENABLED, false);
    }

    public boolean isCclTimeoutToastEnabled() {
        return getBoolean(CCL_TIMEOUT_TOAST_ENABLED, false);
    }

    public boolean isConversationEnabled() {
        // This defaults to true, unlike most flags here, which default to false.
        return getBoolean(CONVERSATION_ENABLED, true);
    }

    public boolean isDefaultWakeWord() {
        // This defaults to true, so a fresh install uses the default wake-up word even when a
        // custom word is stored.
        return getBoolean(USE_DEFAULT_WAKE_UP_WORD, true);
    }

    public boolean isDriverModeOn() {
        return getBoolean(key(StringResources.pref_driver_mode), false);
    }

    public boolean isInCarDockAutoStart() {
        return isAutoStartTrigger(StringResources.pref_auto_enable_driver_mode_value_in_car_dock);
    }

    /** The installation's first screen has been shown. */
    public boolean isLaunchPageShown() {
        return getBoolean(LAUNCH_PAGE_SHOWN, false);
    }

    public boolean isLocationAutoStart() {
        return isAutoStartTrigger(StringResources.pref_auto_enable_driver_mode_value_on_location);
    }

    public boolean isOpusCodecEnabled() {
        // This setting, like the seamless wake-up one, is stored as a string and parsed, so only
        // "true" in any case turns it on. Reading it with getBoolean would throw.
        return Boolean.parseBoolean(getString(key(StringResources.pref_opus_codec), "false"));
    }

    public boolean isSeamlessWupEnabled() {
        return Boolean.parseBoolean(getString(key(StringResources.pref_seamless_wup), "false"));
    }

    /** Work is waiting for the main screen's next resume. */
    public boolean isToDoOnResume() {
        return getBoolean(TO_DO_ON_RESUME, false);
    }

    public boolean isVoiceBiometricsEnabled() {
        return getBoolean(key(StringResources.pref_voice_biometrics), false);
    }

    public boolean isVoiceBiometricsEnrolled() {
        return getBoolean(VOICE_BIOMETRICS_ENROLLED, false);
    }

    public boolean isVoiceDownloadCleanupDone() {
        return getBoolean(VOICE_DOWNLOAD_CLEANUP_DONE, false);
    }

    public boolean isWiredHeadsetAutoStart() {
        return isAutoStartTrigger(StringResources.pref_auto_enable_driver_mode_value_on_wired_headset);
    }

    /** A PreferenceChangedEvent turns the boolean preference it names over. */
    public void onEvent(PreferenceChangedEvent event) {
        String key = key(event.getPreferenceId());
        // The event carries a resource id that is resolved through key(). An unset preference
        // reads as false, so its first flip stores true.
        setBoolean(key, !getBoolean(key, false));
    }

    public boolean preferenceGetBoolean(int keyResId) {
        // Reads any resource-keyed boolean, defaulting to false.
        return getBoolean(key(keyResId), false);
    }

    public void setAppRatingOffered(boolean offered) {
        setBoolean(APP_RATING_OFFERED, offered);
    }

    public void setAutodialDefaultNumber(String number) {
        setString(key(StringResources.pref_autodial_default_number), number);
    }

    public void setDictationTypeForDialog(String type) {
        setString(key(StringResources.pref_dictation_type_for_dialog), type);
    }

    public void setDictationTypeForDictation(String type) {
        setString(key(StringResources.pref_dictation_type_for_dictation), type);
    }

    public void setDriverModeOn(boolean on) {
        setBoolean(key(StringResources.pref_driver_mode), on);
    }

    public void setEnrollmentCount(int count) {
        // Stored with putInt to match getEnrollmentCount's getInt; storing any other type would
        // make that read throw.
        _preferences.edit().putInt(ENROLLMENT_COUNT, count).apply();
    }

    public void setImplicitVBEnrollmentOffered(boolean offered) {
        setBoolean(IMPLICIT_VB_ENROLLMENT_OFFERED, offered);
    }

    public void setLaunchPageShown(boolean shown) {
        setBoolean(LAUNCH_PAGE_SHOWN, shown);
    }

    public void setName(String name) {
        setString(NAME, name);
    }

    public void setNameCaptured(boolean captured) {
        setBoolean(NAME_CAPTURED, captured);
    }

    public void setNamePronunciation(String pronunciation) {
        setString(NAME_PRONUNCIATION, pronunciation);
    }

    public void setToDoOnResume(boolean toDoOnResume) {
        setBoolean(TO_DO_ON_RESUME, toDoOnResume);
    }

    public void setTwitterToken(String token) {
        // Must use the same literal key as getTwitterToken.
        setString("twitter_token", token);
    }

    public void setUpgradeReminderShown(boolean shown) {
        setBoolean(UPGRADE_REMINDER_SHOWN, shown);
    }

    public void setUseDefaultWakeUpWord(boolean useDefault) {
        setBoolean(USE_DEFAULT_WAKE_UP_WORD, useDefault);
    }

    public void setVoiceBiometricsEnrolled(boolean enrolled) {
        setBoolean(VOICE_BIOMETRICS_ENROLLED, enrolled);
    }

    public void setVoiceDownloadCleanupDone(boolean done) {
        setBoolean(VOICE_DOWNLOAD_CLEANUP_DONE, done);
    }

    /** The app-rating offer has not been made yet. */
    public boolean shouldShowAppRating() {
        // The should-show methods invert their stored flags, so an unset flag means the offer or
        // reminder is still due.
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
        // No method here writes this key, so it stays false unless something else stores it, such
        // as applyTestSetting.
        return getBoolean(UPLOAD_ACTIVITY_LOGS, false);
    }
}
