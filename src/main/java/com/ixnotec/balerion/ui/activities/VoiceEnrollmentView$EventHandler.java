/*
 * Subscribes the view to phrase spotter events and sends each to the right handler. An
 * initialization response starts enrollment when its status is INIALIZED; any other status ends
 * the flow with onDone(true). Enrollment responses are routed by event type to the enroll listener
 * that getEnrollListener returns. An adaptation response ends the flow with onDone(false) on
 * success and with onDone(true) on failure.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.events.phrasespotter.PSAdaptElvisResponse;
import com.ixnotec.balerion.events.phrasespotter.PSGetVoiceBiometricsResponse;
import com.ixnotec.balerion.events.phrasespotter.PSVBEnrollmentResponse;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventSubscriber;

class VoiceEnrollmentView$EventHandler extends EventSubscriber {
    final VoiceEnrollmentView view;

    VoiceEnrollmentView$EventHandler(VoiceEnrollmentView view) {
        this.view = view;
    }

    public void onEvent(PSGetVoiceBiometricsResponse response) {
        switch (response.getStatus()) {
            case INIALIZED:
                DebugLog.debug(this, "VB is now initialized");
                // Enrollment starts only after the initialized status arrives, so startEnrollment
                // is reached only through this event.
                VoiceEnrollmentView.startEnrollment(this.view);
                return;
            // The status is put in the log message, and the listener is told only if one is set.
            default:
                DebugLog.warn(this, "VB failed to intialize [" + response.getStatus() + "]");
                if (VoiceEnrollmentView.getListener(this.view) != null) {
                    VoiceEnrollmentView.getListener(this.view).onDone(true);
                    return;
                }
                return;
        }
    }

    public void onEvent(PSVBEnrollmentResponse response) {
        // Each event type maps to one enroll listener method and passes only the payload it
        // carries: the error, the RMS level or the record state.
        switch (response.getEventType()) {
            case ENROLLMENT_ERROR:
                VoiceEnrollmentView.getEnrollListener(this.view).onVbEnrollError(response.getError());
                return;
            case RMS:
                VoiceEnrollmentView.getEnrollListener(this.view).onVbEnrollRMSChanged(response.getRms());
                return;
            case ENROLLED:
                VoiceEnrollmentView.getEnrollListener(this.view).onVbEnrolled();
                return;
            case STATE_CHANGE:
                VoiceEnrollmentView.getEnrollListener(this.view).onVbEnrollRecordStateChanged(response.getRecordState());
                return;
            // Any other event type is ignored.
            default:
                return;
        }
    }

    public void onEvent(PSAdaptElvisResponse adaptElvisResponse) {
        // Failure and success both end the flow through onDone and differ only in the flag: true
        // on failure, false on success.
        if (!adaptElvisResponse.isSuccess()) {
            DebugLog.warn(this, "VB adaptElvis [onError]");
            if (VoiceEnrollmentView.getListener(this.view) != null) {
                VoiceEnrollmentView.getListener(this.view).onDone(true);
                return;
            }
            return;
        }
        DebugLog.warn(this, "VB adaptElvis [onComplete]");
        if (VoiceEnrollmentView.getListener(this.view) != null) {
            VoiceEnrollmentView.getListener(this.view).onDone(false);
        }
    }
}
