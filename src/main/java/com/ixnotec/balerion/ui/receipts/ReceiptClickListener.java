package com.ixnotec.balerion.ui.receipts;

import android.view.View;

import com.ixnotec.balerion.util.EventBus;

/**
 * A tap on a row of a list card: the row's text goes to the dialog as the card's action.
 */
class ReceiptClickListener implements View.OnClickListener {
    final ReceiptListView list;
    final String highlight;
    final ReceiptAction action;

    ReceiptClickListener(ReceiptListView list, String highlight, ReceiptAction action) {
        this.list = list;
        this.highlight = highlight;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        DialogFlowConversationEvent event = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONRECEIPTEVENT);
        event.receipt = action;
        event.action = highlight;
        EventBus.post(event);
    }
}
