/*
 * Relays TTS events from a TtsHelper to the view's listener. Energy levels pass through unchanged,
 * the start of speech becomes onSystemMessageBeginTTS, and the end becomes onSystemMessageEndTTS.
 * Each call is skipped when no listener is set.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.dialogflow.TtsHelper$TtsListenerStatus;
import com.ixnotec.balerion.logic.dialogflow.TtsListener;

class VoiceEnrollmentView$5$1 implements TtsListener {
    final VoiceEnrollmentView$5 parent;

    VoiceEnrollmentView$5$1(VoiceEnrollmentView$5 parent) {
        this.parent = parent;
    }

    public void onTtsEnergyLevelAvailable(float energyLevel) {
        if (VoiceEnrollmentView.getListener(this.parent.view) != null) {
            VoiceEnrollmentView.getListener(this.parent.view).onTtsEnergyLevelAvailable(energyLevel);
        }
    }

    public void ttsEnded(TtsHelper$TtsListenerStatus status) {
        if (VoiceEnrollmentView.getListener(this.parent.view) != null) {
            // Any status other than Success, such as an interrupted or failed speech, is reported
            // as false.
            VoiceEnrollmentView.getListener(this.parent.view).onSystemMessageEndTTS(status == TtsHelper$TtsListenerStatus.Success);
        }
    }

    public void ttsStarted() {
        if (VoiceEnrollmentView.getListener(this.parent.view) != null) {
            VoiceEnrollmentView.getListener(this.parent.view).onSystemMessageBeginTTS();
        }
    }
}
