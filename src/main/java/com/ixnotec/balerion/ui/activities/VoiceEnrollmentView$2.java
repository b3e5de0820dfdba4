/*
 * Callback that starts the welcome sequence by posting it to the view's handler with no delay, so
 * it runs on a later turn of the handler rather than inline.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;

class VoiceEnrollmentView$2 implements PhraseSpottingCallback {
    final VoiceEnrollmentView view;

    VoiceEnrollmentView$2(VoiceEnrollmentView view) {
        this.view = view;
    }

    public void run() {
        VoiceEnrollmentView.getHandler(this.view).postDelayed(new VoiceEnrollmentView$2$1(this), 0);
    }
}
