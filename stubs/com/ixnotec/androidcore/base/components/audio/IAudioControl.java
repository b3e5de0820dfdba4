package com.ixnotec.androidcore.base.components.audio;

/**
 * Stand-in for the maker's audio component: a recording as the recognizer takes it in.
 */
public interface IAudioControl {
    /** The next block of the recording; null once it has ended. */
    byte[] read();

    /** Ends the recording; cancelled when it is stopped before its end. */
    void close(boolean cancelled);
}
