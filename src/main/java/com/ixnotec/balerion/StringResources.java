package com.ixnotec.balerion;

/**
 * String resource ids the code reads.
 */
public final class StringResources {
    public static final int location_sharing_general_error_popup_message = R.string.location_sharing_general_error_popup_message;
    public static final int location_sharing_inapp_error_popup_message = R.string.location_sharing_inapp_error_popup_message;
    public static final int mic_button = R.string.mic_button;
    public static final int mic_music_hint = R.string.mic_music_hint;
    public static final int mic_state_music = R.string.mic_state_music;
    public static final int mic_state_off = R.string.mic_state_off;
    public static final int mic_state_processing = R.string.mic_state_processing;
    public static final int mic_state_pulsing = R.string.mic_state_pulsing;
    public static final int mic_state_recording = R.string.mic_state_recording;
    public static final int mic_state_tts = R.string.mic_state_tts;
    public static final int offer_app_rating = R.string.offer_app_rating;
    public static final int offer_upgrade_reminder = R.string.offer_upgrade_reminder;
    public static final int offer_vb_enrollment = R.string.offer_vb_enrollment;
    public static final int pref_driver_mode = R.string.pref_driver_mode;
    public static final int welcome_message = R.string.welcome_message;
    public static final int welcome_prompt = R.string.welcome_prompt;

    private StringResources() {
    }
}
