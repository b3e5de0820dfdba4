/*
 * Forwards non-null text changes to the capture view's listener with the flag true. When the
 * edited text is blank, it also clears the text view with setTextOnBoth, so blank input leaves no
 * stale name displayed.
 */
package com.ixnotec.balerion.ui.activities;

import android.text.Editable;

import com.ixnotec.balerion.ui.receipts.TextChangeListener;
import com.ixnotec.balerion.util.NullSafeUtils;

class NameCaptureView$EditTextChangeListener implements TextChangeListener {
    final NameCaptureView captureView;

    NameCaptureView$EditTextChangeListener(NameCaptureView nameCaptureView) {
        this.captureView = nameCaptureView;
    }

    @Override
    public void onTextChanged(Editable text) {
        if (!(text == null || NameCaptureView.getTextChangeListener(this.captureView) == null)) {
            NameCaptureView.getTextChangeListener(this.captureView).onTextChanged(text, true);
        }
        if (text != null && NullSafeUtils.isBlank(text.toString())) {
            NameCaptureView.getTextView(this.captureView).setTextOnBoth("");
        }
    }
}
