/*
 * Stand-in for the maker's voice-biometrics library: why an enrollment utterance was not used.
 */
package com.ixnotec.androidcore.base.components.phrasespotter.biometrics;

public enum VoiceBiometricsError {
    ENROLL_CANCELLED,
    ENROLL_NO_SPEECH,
    ENROLL_SNR_TOO_LOW,
    ENROLL_SATURATION_TOO_HIGH,
    ENROLL_SPEECH_LEVEL_TOO_LOW
}
