package com.ixnotec.balerion.ui.receipts;

/**
 * Fills a field's edit box from its text and puts the focus there, with the cursor at the end
 * (showEditBox).
 */
class ShowEditRunnable implements Runnable {
    final ReceiptEditableTextView field;

    ShowEditRunnable(ReceiptEditableTextView field) {
        this.field = field;
    }

    @Override
    public void run() {
        field.syncEditFromText();
        field.editText.requestFocus();
        field.editText.setSelection(field.editText.length());
    }
}
