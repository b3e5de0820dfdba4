package com.ixnotec.balerion.ui.receipts;

/**
 * Which view of a ReceiptEditableTextView shows: the text, or the edit box.
 */
public enum ViewState {
    Text,
    Edit
}
