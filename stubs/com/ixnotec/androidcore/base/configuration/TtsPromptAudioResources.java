package com.ixnotec.androidcore.base.configuration;

/**
 * Stand-in for the maker's configuration library: one spoken prompt of the app, by its name and
 * the text it says.
 */
public class TtsPromptAudioResources {
    private final String _name;
    private final String _text;

    public TtsPromptAudioResources(String name, String text) {
        _name = name;
        _text = text;
    }

    public String getName() {
        return _name;
    }

    public String getText() {
        return _text;
    }
}
