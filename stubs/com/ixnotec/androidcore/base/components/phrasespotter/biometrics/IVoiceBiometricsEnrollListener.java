/*
 * Stand-in for the maker's voice-biometrics library (androidcore phrasespotter.biometrics): the
 * listener its enrollment reports to. Here PhraseSpotterEngine's events are handed to it.
 */
package com.ixnotec.androidcore.base.components.phrasespotter.biometrics;

public interface IVoiceBiometricsEnrollListener {
    void onVbEnrollRMSChanged(int rms);

    void onVbEnrolled();

    void onVbEnrollError(VoiceBiometricsError error);

    void onVbEnrollRecordStateChanged(IVoiceBiometricsEnrollListener$RecordState state);
}
