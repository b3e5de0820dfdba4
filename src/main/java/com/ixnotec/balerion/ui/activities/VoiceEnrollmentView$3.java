/*
 * Callback that runs after enrollment speech. If enrollment is suspended, it stores a replay
 * action that wraps this same callback, so this check runs again after the replay. Otherwise, once
 * exactly three phrases are enrolled and a listener is set, it tells the listener that final
 * processing has begun and posts a PSFinalProcessingEvent.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.events.phrasespotter.PSFinalProcessingEvent;
import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.DebugLog;

class VoiceEnrollmentView$3 implements PhraseSpottingCallback {
    final VoiceEnrollmentView view;

    VoiceEnrollmentView$3(VoiceEnrollmentView view) {
        this.view = view;
    }

    public void run() {
        if (VoiceEnrollmentView.isSuspended(this.view)) {
            DebugLog.info(this, "Enrollment suspended: saving interrupted tts action");
            VoiceEnrollmentView.setPendingTts(this.view, new VoiceEnrollmentView$3$1(this, this));
        } else if (VoiceEnrollmentView.getListener(this.view) != null && VoiceEnrollmentView.getEnrolledCount(this.view) == 3) {
            VoiceEnrollmentView.getListener(this.view).onFinalProcessing();
            EventBus.post(new PSFinalProcessingEvent().build());
        }
    }
}
