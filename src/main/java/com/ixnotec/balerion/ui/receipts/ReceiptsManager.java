package com.ixnotec.balerion.ui.receipts;

import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.util.EventBus;

/**
 * Puts the cards of the conversation in place: each one is handed to the conversation as the
 * dialog flow hands on a card.
 */
public class ReceiptsManager {
    public void addReceipt(ConversationItem receipt) {
        DialogFlowConversationEvent event = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONRECEIPT);
        event.receipt = receipt;
        EventBus.post(event);
    }

    /** A card that came with the dialog server's answer. */
    public void onEvent(ReceiptContext receiptContext) {
        addReceipt(receiptContext.getReceipt());
    }
}
