package com.ixnotec.balerion.events.dialogflow;

import com.ixnotec.balerion.ui.receipts.ConversationItem;

/**
 * A card the dialog server sends for the conversation, as it arrives from the dialog flow.
 */
public class ReceiptContext {
    private final ConversationItem _receipt;

    public ReceiptContext(ConversationItem receipt) {
        _receipt = receipt;
    }

    public ConversationItem getReceipt() {
        return _receipt;
    }
}
