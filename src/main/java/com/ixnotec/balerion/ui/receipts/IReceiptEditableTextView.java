package com.ixnotec.balerion.ui.receipts;

/**
 * A receipt field the user may edit.
 */
public interface IReceiptEditableTextView {
    boolean hasTextChanged(String originalText);

    String getLatestText();
}
