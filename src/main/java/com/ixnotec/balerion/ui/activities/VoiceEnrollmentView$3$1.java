/*
 * Runnable stored as the pending action while enrollment is suspended, so the current state's
 * speech can be replayed later. It rebuilds the text from the state's string resource for the
 * current settings, formatted with the enrollment phrase. It then speaks the text without
 * interruption and hands over the saved callback to run afterwards.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;
import com.ixnotec.balerion.util.DebugLog;

class VoiceEnrollmentView$3$1 implements Runnable{
    final VoiceEnrollmentView$3 parent;
    final PhraseSpottingCallback postTtsAction;

    VoiceEnrollmentView$3$1(VoiceEnrollmentView$3 parent, PhraseSpottingCallback phraseSpottingCallback) {
        this.parent = parent;
        this.postTtsAction = phraseSpottingCallback;
    }

    public void run() {
        String ttsForReplay = null;
        // A resource id of -1 means the current state has no speech under the current settings, so
        // nothing is replayed.
        if (VoiceEnrollmentView.getState(this.parent.view).getTtsResId(this.parent.view._settingsManager.get()) != -1) {
            ttsForReplay = this.parent.view.getContext().getString(VoiceEnrollmentView.getState(this.parent.view).getTtsResId(this.parent.view._settingsManager.get()), VoiceEnrollmentView.getPhrase(this.parent.view));
        }
        if (ttsForReplay != null) {
            DebugLog.info(this, "replaying interrupted tts");
            new TtsHelper(this.parent.view.getContext()).setInterruptible(false).speak(ttsForReplay, true, false, false, this.postTtsAction);
            return;
        }
        // With nothing to replay, the saved callback still runs so that the chained flow goes on.
        DebugLog.warn(this, "no tts should have been interrupted");
        this.postTtsAction.run();
    }
}
