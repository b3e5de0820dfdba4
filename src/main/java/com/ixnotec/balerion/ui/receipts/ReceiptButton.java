package com.ixnotec.balerion.ui.receipts;

/**
 * A button of a card, as the dialog server sends it.
 */
public class ReceiptButton {
    private final boolean _cancel;

    public ReceiptButton(boolean cancel) {
        _cancel = cancel;
    }

    /** The button cancels what the card offers. */
    public boolean isCancel() {
        return _cancel;
    }
}
