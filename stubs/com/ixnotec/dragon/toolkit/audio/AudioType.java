package com.ixnotec.dragon.toolkit.audio;

/**
 * Stand-in for the maker's audio toolkit: the encoding and sample rate of a stream of audio.
 */
public final class AudioType {
    public static final AudioType PCM_16K = new AudioType("PCM", 16000);

    public final String encoding;
    public final int sampleRate;

    public AudioType(String encoding, int sampleRate) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
    }
}
