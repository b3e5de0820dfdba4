package com.ixnotec.balerion.events.phrasespotter;

import com.ixnotec.androidcore.base.components.audio.IAudioControl;

/**
 * The spotter heard a phrase, at the given time (milliseconds since the epoch), with the speech
 * it captured right after it (null when there was none).
 */
public class PSPhraseSpottedResponse {
    private final String _phrase;
    private final long _timeStamp;
    private final IAudioControl _audio;

    public PSPhraseSpottedResponse(String phrase, long timeStamp, IAudioControl audio) {
        _phrase = phrase;
        _timeStamp = timeStamp;
        _audio = audio;
    }

    public String getPhrase() {
        return _phrase;
    }

    public long getTimeStamp() {
        return _timeStamp;
    }

    public IAudioControl getAudio() {
        return _audio;
    }
}
