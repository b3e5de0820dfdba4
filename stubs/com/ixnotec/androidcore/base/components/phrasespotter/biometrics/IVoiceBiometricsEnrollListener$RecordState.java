/*
 * Stand-in for the maker's voice-biometrics library: whether the enrollment recorder runs.
 */
package com.ixnotec.androidcore.base.components.phrasespotter.biometrics;

public enum IVoiceBiometricsEnrollListener$RecordState {
    STARTED,
    STOPPED
}
