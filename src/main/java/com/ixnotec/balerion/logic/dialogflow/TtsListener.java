package com.ixnotec.balerion.logic.dialogflow;

/**
 * Told when the speech a TtsHelper started begins and ends, on the main thread.
 */
public interface TtsListener {
    void onTtsEnergyLevelAvailable(float energyLevel);

    void ttsEnded(TtsHelper$TtsListenerStatus status);

    void ttsStarted();
}
