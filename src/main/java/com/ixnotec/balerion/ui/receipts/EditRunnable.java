package com.ixnotec.balerion.ui.receipts;

/**
 * Puts the focus in a field's edit box, with the cursor at the end (startEditing).
 */
class EditRunnable implements Runnable {
    final ReceiptEditableTextView field;

    EditRunnable(ReceiptEditableTextView field) {
        this.field = field;
    }

    @Override
    public void run() {
        field.editText.requestFocus();
        field.editText.setSelection(field.editText.length());
    }
}
