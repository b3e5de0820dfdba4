/*
 * Keeps the capture view's two text views in step as focus moves. When the edit view loses focus,
 * its latest text is copied to the text view. When a watched view gains focus while still showing
 * the placeholder, its text is cleared so typing starts empty. getFactory returns null.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextView;
import com.ixnotec.balerion.ui.receipts.ReceiptFieldListener;
import com.ixnotec.balerion.ui.receipts.DomainResource;

class NameCaptureView$NameChangeListener extends ReceiptFieldListener {
    final NameCaptureView captureView;
    ReceiptEditableTextView _view;

    NameCaptureView$NameChangeListener(NameCaptureView nameCaptureView, ReceiptEditableTextView view) {
        this.captureView = nameCaptureView;
        this._view = view;
    }

    @Override
    public DomainResource getFactory() {
        return null;
    }

    @Override
    public void onFocusChanged(boolean hasFocus, String fieldID) {
        if (!hasFocus && this._view == NameCaptureView.getEditView(this.captureView)) {
            NameCaptureView.getTextView(this.captureView).setTextOnBoth(NameCaptureView.getEditView(this.captureView).getLatestText());
        } else if (hasFocus && this._view != null && NameCaptureView.getPlaceholderText(this.captureView).equals(this._view.getLatestText())) {
            this._view.setTextOnBoth("");
        }
    }
}
