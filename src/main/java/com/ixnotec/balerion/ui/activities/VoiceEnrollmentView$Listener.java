package com.ixnotec.balerion.ui.activities;

import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.VoiceBiometricsError;

/**
 * What the screen hosting a VoiceEnrollmentView is told of the enrollment.
 */
interface VoiceEnrollmentView$Listener {
    void onLevelChanged(int rms);

    void onVbEnrollError(VoiceBiometricsError error);

    void onProcessingSpeech();

    void onDoneProcessingSpeech();

    void onFinalProcessing();

    void onTtsEnergyLevelAvailable(float energyLevel);

    void onSystemMessageBeginTTS();

    void onSystemMessageEndTTS(boolean success);

    /** The enrollment is over: failed when voice biometrics did not start or did not adapt. */
    void onDone(boolean failed);
}
