package com.ixnotec.balerion.ui.receipts;

/**
 * A button of a card, as the dialog server sends it.
 */
public class ReceiptButton {
    private final String _command;
    private final boolean _cancel;

    public ReceiptButton(String command, boolean cancel) {
        _command = command;
        _cancel = cancel;
    }

    /** What a tap on the button says to the dialog. */
    public String getCommand() {
        return _command;
    }

    /** The button cancels what the card offers. */
    public boolean isCancel() {
        return _cancel;
    }
}
