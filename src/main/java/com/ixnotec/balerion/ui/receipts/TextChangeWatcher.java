/*
 * Passes each edit of a field's text on to its listener. Of the three TextWatcher callbacks, only
 * afterTextChanged acts, and it hands the listener the Editable as it stands after the change.
 */
package com.ixnotec.balerion.ui.receipts;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of a field's edit text to a TextChangeListener.
 */
class TextChangeWatcher implements TextWatcher {
    final ReceiptEditableTextView field;
    final TextChangeListener listener;

    TextChangeWatcher(ReceiptEditableTextView field, TextChangeListener listener) {
        this.field = field;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    /**
     * This runs once the change is already in the text, so the listener sees the final content.
     */
    @Override
    public void afterTextChanged(Editable text) {
        listener.onTextChanged(text);
    }
}
