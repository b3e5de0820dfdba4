/*
 * Saves the text view's latest text as the name, then marks the name as captured in the settings,
 * resolving the lazily injected settings manager on its first use.
 */
package com.ixnotec.balerion.ui.activities;

import android.view.View;
import android.view.View.OnClickListener;

class NameCaptureView$SaveClickListener implements OnClickListener {
    final NameCaptureView captureView;

    NameCaptureView$SaveClickListener(NameCaptureView nameCaptureView) {
        this.captureView = nameCaptureView;
    }

    @Override
    public void onClick(View view) {
        NameCaptureView.saveName(this.captureView, NameCaptureView.getTextView(this.captureView).getLatestText());
        this.captureView._settingsManager.get().setNameCaptured(true);
    }
}
