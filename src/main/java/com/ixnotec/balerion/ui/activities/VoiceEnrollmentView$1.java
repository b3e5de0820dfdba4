/*
 * Receives voice biometrics enrollment callbacks for a VoiceEnrollmentView and turns them into
 * counter updates, view state changes and calls on the view's listener. A success raises the
 * enrolled count and step, resets the error count, shows the phrase and schedules the error state
 * to be cleared. An error raises the error and attempt counters. It then either restarts
 * enrollment after three errors or shows an error state that matches the kind of error. Each
 * listener call first checks that the listener is not null.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.IVoiceBiometricsEnrollListener;
import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.IVoiceBiometricsEnrollListener$RecordState;
import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.VoiceBiometricsError;
import com.ixnotec.balerion.util.DebugLog;

class VoiceEnrollmentView$1 implements IVoiceBiometricsEnrollListener {
    final VoiceEnrollmentView view;

    VoiceEnrollmentView$1(VoiceEnrollmentView view) {
        this.view = view;
    }

    /**
     * The RMS level is passed to the listener unchanged so it can show the input level.
     */
    public void onVbEnrollRMSChanged(int rms) {
        if (VoiceEnrollmentView.getListener(this.view) != null) {
            VoiceEnrollmentView.getListener(this.view).onLevelChanged(rms);
        }
    }

    public void onVbEnrolled() {
        DebugLog.debug(this, "onVoiceBiometricEnrolled");
        VoiceEnrollmentView.incrementEnrolledCount(this.view);
        VoiceEnrollmentView.incrementStep(this.view);
        // Resetting here means the three-error restart counts only consecutive failures; two
        // errors, a success, then one error leaves the count at 1.
        VoiceEnrollmentView.setErrorCount(this.view, 0);
        VoiceEnrollmentView.showPhrase(this.view, VoiceEnrollmentView.getPhrase(this.view));
        // One second after the phrase is shown, VoiceEnrollmentView$1$1 calls showErrorState with
        // null on the view's handler.
        VoiceEnrollmentView.getHandler(this.view).postDelayed(new VoiceEnrollmentView$1$1(this), 1000);
    }

    public void onVbEnrollError(VoiceBiometricsError error) {
        if (VoiceEnrollmentView.getListener(this.view) != null) {
            VoiceEnrollmentView.getListener(this.view).onVbEnrollError(error);
        }
        // The attempt counter is raised together with the error counter but is never reset here.
        VoiceEnrollmentView.incrementErrorCount(this.view);
        VoiceEnrollmentView.incrementAttempts(this.view);
        // This is checked before the kind of error, so the third consecutive error restarts
        // enrollment whatever it was; counts of 0, 1 and 2 reach 3 on that third call.
        if (VoiceEnrollmentView.getErrorCount(this.view) >= 3) {
            this.view.restartEnrollment();
            if (VoiceEnrollmentView.getListener(this.view) != null) {
                VoiceEnrollmentView.getListener(this.view).onDoneProcessingSpeech();
            }
        } else if (error == VoiceBiometricsError.ENROLL_CANCELLED) {
            DebugLog.debug(this, "onVoiceBiometricEnrollmentError " + error);
            if (VoiceEnrollmentView.getListener(this.view) != null) {
                VoiceEnrollmentView.getListener(this.view).onDoneProcessingSpeech();
            }
        } else if (error == VoiceBiometricsError.ENROLL_NO_SPEECH) {
            DebugLog.debug(this, "onVoiceBiometricEnrollmentError " + error);
            VoiceEnrollmentView.showErrorState(this.view, VoiceEnrollmentView$State.GENERIC_ERROR);
        } else if (error == VoiceBiometricsError.ENROLL_SNR_TOO_LOW) {
            DebugLog.warn(this, "onVoiceBiometricEnrollmentError TOO_NOISY" + error);
            VoiceEnrollmentView.showErrorState(this.view, VoiceEnrollmentView$State.TOO_NOISY_ERROR);
        } else if (error == VoiceBiometricsError.ENROLL_SATURATION_TOO_HIGH) {
            DebugLog.warn(this, "onVoiceBiometricEnrollmentError TOO_LOUD" + error);
            VoiceEnrollmentView.showErrorState(this.view, VoiceEnrollmentView$State.TOO_LOUD_ERROR);
        } else if (error == VoiceBiometricsError.ENROLL_SPEECH_LEVEL_TOO_LOW) {
            DebugLog.warn(this, "onVoiceBiometricEnrollmentError TOO_SOFT" + error);
            VoiceEnrollmentView.showErrorState(this.view, VoiceEnrollmentView$State.TOO_SOFT_ERROR);
        } else {
            DebugLog.warn(this, "onVoiceBiometricEnrollmentError " + error);
            VoiceEnrollmentView.showErrorState(this.view, VoiceEnrollmentView$State.GENERIC_ERROR);
        }
    }

    public void onVbEnrollRecordStateChanged(IVoiceBiometricsEnrollListener$RecordState state) {
        // Recording is flagged only for STARTED; every other state clears the flag.
        VoiceEnrollmentView.setRecording(this.view, state == IVoiceBiometricsEnrollListener$RecordState.STARTED);
        // Only STOPPED tells the listener that speech processing has begun.
        if (state == IVoiceBiometricsEnrollListener$RecordState.STOPPED && VoiceEnrollmentView.getListener(this.view) != null) {
            VoiceEnrollmentView.getListener(this.view).onProcessingSpeech();
        }
        DebugLog.debug(this, "onEnrollRecordStateChanged: " + state);
    }
}
