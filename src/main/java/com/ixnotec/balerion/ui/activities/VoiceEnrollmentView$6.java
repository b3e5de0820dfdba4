package com.ixnotec.balerion.ui.activities;

class VoiceEnrollmentView$6 implements Runnable {
    final VoiceEnrollmentView view;

    VoiceEnrollmentView$6(VoiceEnrollmentView view) {
        this.view = view;
    }

    public void run() {
        // 130 is View.FOCUS_DOWN: scroll to the bottom
        VoiceEnrollmentView.getScrollView(this.view).fullScroll(130);
    }
}
