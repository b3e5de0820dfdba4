/*
 * Runnable that captures a view, a state and a callback and, when run, passes them to
 * showStateWithTts, so that call can be scheduled instead of made at once.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;

class VoiceEnrollmentView$4 implements Runnable {
    final VoiceEnrollmentView view;
    final VoiceEnrollmentView$State state;
    final PhraseSpottingCallback ttsCallback;

    VoiceEnrollmentView$4(VoiceEnrollmentView view, VoiceEnrollmentView$State state, PhraseSpottingCallback phraseSpottingCallback) {
        this.view = view;
        this.state = state;
        this.ttsCallback = phraseSpottingCallback;
    }

    public void run() {
        VoiceEnrollmentView.showStateWithTts(this.view, this.state, this.ttsCallback);
    }
}
