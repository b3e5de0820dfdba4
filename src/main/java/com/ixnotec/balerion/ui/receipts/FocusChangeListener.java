package com.ixnotec.balerion.ui.receipts;

import android.view.View;

/**
 * Shows the keyboard while a field's edit box has the focus and tells the field's listener, with
 * the field's id name.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
    final ReceiptEditableTextView field;

    FocusChangeListener(ReceiptEditableTextView field) {
        this.field = field;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        field.setImeVisibility(hasFocus);
        if (field.listener != null) {
            String fieldId = field.getId() == View.NO_ID ? null : field.getResources().getResourceEntryName(field.getId());
            field.listener.onFocusChanged(hasFocus, fieldId);
        }
    }
}
