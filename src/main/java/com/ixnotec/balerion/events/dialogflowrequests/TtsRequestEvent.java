package com.ixnotec.balerion.events.dialogflowrequests;

/**
 * Asks for a text to be spoken; it is its own builder.
 */
public class TtsRequestEvent {
    private String _text;

    public TtsRequestEvent setText(String text) {
        _text = text;
        return this;
    }

    public String getText() {
        return _text;
    }

    public TtsRequestEvent build() {
        return this;
    }
}
