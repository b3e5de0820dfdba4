package com.ixnotec.balerion;

/**
 * String resource ids the code reads.
 */
public final class StringResources {
    public static final int bio_enrollment_intro_1 = R.string.bio_enrollment_intro_1;
    public static final int bio_enrollment_intro_2 = R.string.bio_enrollment_intro_2;
    public static final int bio_enrollment_phrase_1 = R.string.bio_enrollment_phrase_1;
    public static final int bio_enrollment_phrase_1_tts = R.string.bio_enrollment_phrase_1_tts;
    public static final int bio_enrollment_phrase_1_tts_custom_wuw = R.string.bio_enrollment_phrase_1_tts_custom_wuw;
    public static final int bio_enrollment_phrase_2 = R.string.bio_enrollment_phrase_2;
    public static final int bio_enrollment_phrase_2_tts = R.string.bio_enrollment_phrase_2_tts;
    public static final int bio_enrollment_phrase_3 = R.string.bio_enrollment_phrase_3;
    public static final int bio_enrollment_phrase_3_tts = R.string.bio_enrollment_phrase_3_tts;
    public static final int bio_enrollment_phrase_repeat = R.string.bio_enrollment_phrase_repeat;
    public static final int bio_enrollment_phrase_repeat_tts = R.string.bio_enrollment_phrase_repeat_tts;
    public static final int bio_enrollment_phrase_too_loud = R.string.bio_enrollment_phrase_too_loud;
    public static final int bio_enrollment_phrase_too_loud_tts = R.string.bio_enrollment_phrase_too_loud_tts;
    public static final int bio_enrollment_phrase_too_noisy = R.string.bio_enrollment_phrase_too_noisy;
    public static final int bio_enrollment_phrase_too_noisy_tts = R.string.bio_enrollment_phrase_too_noisy_tts;
    public static final int bio_enrollment_phrase_too_soft = R.string.bio_enrollment_phrase_too_soft;
    public static final int bio_enrollment_phrase_too_soft_tts = R.string.bio_enrollment_phrase_too_soft_tts;
    public static final int mic_button = R.string.mic_button;
    public static final int mic_music_hint = R.string.mic_music_hint;
    public static final int mic_state_music = R.string.mic_state_music;
    public static final int mic_state_off = R.string.mic_state_off;
    public static final int mic_state_processing = R.string.mic_state_processing;
    public static final int mic_state_pulsing = R.string.mic_state_pulsing;
    public static final int mic_state_recording = R.string.mic_state_recording;
    public static final int mic_state_tts = R.string.mic_state_tts;
    public static final int name_capture_placeholder = R.string.name_capture_placeholder;
    public static final int name_capture_question = R.string.name_capture_question;
    public static final int twitter_follow = R.string.twitter_follow;
    public static final int twitter_follow_question = R.string.twitter_follow_question;
    public static final int twitter_not_now = R.string.twitter_not_now;

    private StringResources() {
    }
}
