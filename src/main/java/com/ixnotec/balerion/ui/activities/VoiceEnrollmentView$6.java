/*
 * Runnable that wraps a single scroll of the view's scroll view so the scroll can be run later.
 */
package com.ixnotec.balerion.ui.activities;

import android.view.View;

class VoiceEnrollmentView$6 implements Runnable {
    final VoiceEnrollmentView view;

    VoiceEnrollmentView$6(VoiceEnrollmentView view) {
        this.view = view;
    }

    public void run() {
        // Scrolls to the bottom.
        VoiceEnrollmentView.getScrollView(this.view).fullScroll(View.FOCUS_DOWN);
    }
}
