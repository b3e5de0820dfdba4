/*
 * Wraps one recognized text, which stays fixed after construction.
 */
package com.ixnotec.balerion.events.dialogflow;

/**
 * One result of recognizing dictated speech.
 */
public class DictationResult {
    private final String _text;

    public DictationResult(String text) {
        _text = text;
    }

    public String getText() {
        return _text;
    }

    /**
     * Returns the text unchanged, including null.
     */
    @Override
    public String toString() {
        return _text;
    }
}
