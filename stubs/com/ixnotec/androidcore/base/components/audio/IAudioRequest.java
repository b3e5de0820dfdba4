package com.ixnotec.androidcore.base.components.audio;

/**
 * Stand-in for the maker's audio component: one piece of audio asked to be played.
 */
public interface IAudioRequest {
}
