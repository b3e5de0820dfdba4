/*
 * Asks the input method service to show the soft keyboard for the EditText inside the given view.
 * Flags 0 adds no extra show options, and nothing happens if the service is unavailable.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextView;

class NameCaptureView$ShowKeyboardRunnable implements Runnable {
    final NameCaptureView captureView;
    final ReceiptEditableTextView viewInFocus;

    NameCaptureView$ShowKeyboardRunnable(NameCaptureView nameCaptureView, ReceiptEditableTextView receiptEditableTextView) {
        this.captureView = nameCaptureView;
        this.viewInFocus = receiptEditableTextView;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) this.captureView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this.viewInFocus.getEditText(), 0);
        }
    }
}
