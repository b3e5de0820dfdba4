/*
 * Runnable that shows the WELCOME_2 state with its speech and no follow-up callback, on the view
 * three parents up.
 */
package com.ixnotec.balerion.ui.activities;

class VoiceEnrollmentView$2$1$1$1 implements Runnable{
    final VoiceEnrollmentView$2$1$1 parent;

    VoiceEnrollmentView$2$1$1$1(VoiceEnrollmentView$2$1$1 parent) {
        this.parent = parent;
    }

    public void run() {
        VoiceEnrollmentView.showStateWithTts(this.parent.parent.parent.view, VoiceEnrollmentView$State.WELCOME_2, null);
    }
}
