/*
 * Runnable that shows WELCOME_1 with speech and chains the callback that later schedules
 * WELCOME_2, which starts the two-step welcome sequence.
 */
package com.ixnotec.balerion.ui.activities;

class VoiceEnrollmentView$2$1 implements Runnable{
    final VoiceEnrollmentView$2 parent;

    VoiceEnrollmentView$2$1(VoiceEnrollmentView$2 parent) {
        this.parent = parent;
    }

    public void run() {
        VoiceEnrollmentView.showStateWithTts(this.parent.view, VoiceEnrollmentView$State.WELCOME_1, new VoiceEnrollmentView$2$1$1(this));
    }
}
