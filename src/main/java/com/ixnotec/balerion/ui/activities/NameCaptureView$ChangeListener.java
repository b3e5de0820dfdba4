/*
 * Passes each non-null text change on to the capture view's text change listener, if one is set,
 * with the flag false, whereas EditTextChangeListener passes true.
 */
package com.ixnotec.balerion.ui.activities;

import android.text.Editable;

import com.ixnotec.balerion.ui.receipts.TextChangeListener;

class NameCaptureView$ChangeListener implements TextChangeListener {
    final NameCaptureView captureView;

    NameCaptureView$ChangeListener(NameCaptureView nameCaptureView) {
        this.captureView = nameCaptureView;
    }

    @Override
    public void onTextChanged(Editable text) {
        if (!(text == null || NameCaptureView.getTextChangeListener(this.captureView) == null)) {
            NameCaptureView.getTextChangeListener(this.captureView).onTextChanged(text, false);
        }
    }
}
