/*
 * Runnable posted one second after a successful enrollment; it clears the error state by calling
 * showErrorState with null.
 */
package com.ixnotec.balerion.ui.activities;

class VoiceEnrollmentView$1$1 implements Runnable{
    final VoiceEnrollmentView$1 parent;

    VoiceEnrollmentView$1$1(VoiceEnrollmentView$1 parent) {
        this.parent = parent;
    }

    public void run() {
        VoiceEnrollmentView.showErrorState(this.parent.view, null);
    }
}
