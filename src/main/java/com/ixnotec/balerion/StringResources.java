package com.ixnotec.balerion;

/**
 * String resource ids the code reads.
 */
public final class StringResources {
    public static final int mic_button = R.string.mic_button;
    public static final int mic_music_hint = R.string.mic_music_hint;
    public static final int mic_state_music = R.string.mic_state_music;
    public static final int mic_state_off = R.string.mic_state_off;
    public static final int mic_state_processing = R.string.mic_state_processing;
    public static final int mic_state_pulsing = R.string.mic_state_pulsing;
    public static final int mic_state_recording = R.string.mic_state_recording;
    public static final int mic_state_tts = R.string.mic_state_tts;
    public static final int twitter_follow = R.string.twitter_follow;
    public static final int twitter_follow_question = R.string.twitter_follow_question;
    public static final int twitter_not_now = R.string.twitter_not_now;

    private StringResources() {
    }
}
