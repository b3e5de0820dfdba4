package com.ixnotec.androidcore.base.configuration;

/**
 * Stand-in for the maker's configuration library: one spoken prompt of the app.
 */
public class TtsPromptAudioResources {
    /** The text spoken. */
    public final String prompt;

    public TtsPromptAudioResources(String prompt) {
        this.prompt = prompt;
    }
}
