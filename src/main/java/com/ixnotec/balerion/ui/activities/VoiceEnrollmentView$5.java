/*
 * Runnable that speaks a state's text with a TTS listener attached and then reports the state as
 * shown. If enrollment is suspended, it saves itself unchanged as the pending action instead.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;
import com.ixnotec.balerion.util.DebugLog;

class VoiceEnrollmentView$5 implements Runnable {
    final VoiceEnrollmentView view;
    final VoiceEnrollmentView$State state;
    final String tts;
    final PhraseSpottingCallback ttsCallback;

    VoiceEnrollmentView$5(VoiceEnrollmentView view, String tts, PhraseSpottingCallback ttsCallback, VoiceEnrollmentView$State state) {
        this.view = view;
        this.tts = tts;
        this.ttsCallback = ttsCallback;
        this.state = state;
    }

    public void run() {
        if (VoiceEnrollmentView.isSuspended(this.view)) {
            DebugLog.info(this, "Enrollment suspended: saving pending TTS action");
            // Returning here also skips onStateShown, so reporting the state as shown is deferred
            // along with the speech.
            VoiceEnrollmentView.setPendingTts(this.view, this);
            return;
        }
        TtsHelper helper = new TtsHelper(this.view.getContext());
        helper.setTtsListener(new VoiceEnrollmentView$5$1(this));
        // While recording, the text is not spoken and the callback is never handed to the helper,
        // yet onStateShown still runs below.
        if (!VoiceEnrollmentView.isRecording(this.view)) {
            helper.setInterruptible(false).speak(this.tts, true, false, false, this.ttsCallback);
        }
        VoiceEnrollmentView.onStateShown(this.view, this.state);
    }
}
