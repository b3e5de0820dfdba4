package com.ixnotec.balerion.logic.audiofocus;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * The app's hold on the audio output, through Android's audio focus: others playing lower their
 * sound while the assistant listens and speaks.
 */
public class AudioFocusManager {
    private final AudioManager _audioManager;
    private final AudioFocusRequest _request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).build();

    public AudioFocusManager(Context context) {
        _audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** True when the focus was granted. */
    public boolean requestFocus() {
        return _audioManager.requestAudioFocus(_request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        _audioManager.abandonAudioFocusRequest(_request);
    }
}
