/*
 * Logs the click and switches the capture view into edit mode for its text view, where
 * EditBodyClickListener targets the edit view.
 */
package com.ixnotec.balerion.ui.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnotec.balerion.util.DebugLog;

class NameCaptureView$TextViewClickListener implements OnClickListener {
    final NameCaptureView captureView;

    NameCaptureView$TextViewClickListener(NameCaptureView nameCaptureView) {
        this.captureView = nameCaptureView;
    }

    @Override
    public void onClick(View v) {
        DebugLog.debug(this, "EditableBody: onClick " + v);
        this.captureView.editModeEnabled(true, NameCaptureView.getTextView(this.captureView));
    }
}
