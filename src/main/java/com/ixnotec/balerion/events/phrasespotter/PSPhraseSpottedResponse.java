package com.ixnotec.balerion.events.phrasespotter;

/**
 * The spotter heard a phrase, at the given time (milliseconds since the epoch).
 */
public class PSPhraseSpottedResponse {
    private final String _phrase;
    private final long _timeStamp;

    public PSPhraseSpottedResponse(String phrase, long timeStamp) {
        _phrase = phrase;
        _timeStamp = timeStamp;
    }

    public String getPhrase() {
        return _phrase;
    }

    public long getTimeStamp() {
        return _timeStamp;
    }
}
