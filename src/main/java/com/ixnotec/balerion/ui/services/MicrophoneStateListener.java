package com.ixnotec.balerion.ui.services;

/**
 * Told when the microphone starts recording.
 */
public interface MicrophoneStateListener {
    void onMicStartRecording();
}
