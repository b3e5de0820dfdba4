/*
 * Callback that runs after the WELCOME_1 speech ends. It waits two seconds on the view's handler
 * before posting the WELCOME_2 step, so the two welcome messages are spaced apart.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;

class VoiceEnrollmentView$2$1$1 implements PhraseSpottingCallback{
    final VoiceEnrollmentView$2$1 parent;

    VoiceEnrollmentView$2$1$1(VoiceEnrollmentView$2$1 parent) {
        this.parent = parent;
    }

    public void run() {
        VoiceEnrollmentView.getHandler(this.parent.parent.view).postDelayed(new VoiceEnrollmentView$2$1$1$1(this), 2000);
    }
}
