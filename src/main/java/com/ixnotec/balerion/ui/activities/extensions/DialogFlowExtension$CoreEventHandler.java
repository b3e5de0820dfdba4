package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.events.dialogflowrequests.DialogFlowRequestEvent;
import com.ixnotec.balerion.events.dialogflowrequests.TtsRequestEvent;
import com.ixnotec.balerion.util.EventSubscriber;

/**
 * Takes the cards the dialog flow sends and hands each to the receipts manager on the main
 * thread, has the texts the conversation asks for spoken, and sends the data requests asked for
 * to the dialog server.
 */
class DialogFlowExtension$CoreEventHandler extends EventSubscriber {
    final DialogFlowExtension dialogFlowExtension;

    DialogFlowExtension$CoreEventHandler(DialogFlowExtension dialogFlowExtension) {
        this.dialogFlowExtension = dialogFlowExtension;
    }

    public void onEvent(ReceiptContext receiptContext) {
        dialogFlowExtension._handler.post(new DialogFlowExtension$CoreEventHandler$1(this, receiptContext));
    }

    public void onEvent(TtsRequestEvent request) {
        dialogFlowExtension.speak(request.getText());
    }

    public void onEvent(DialogFlowRequestEvent request) {
        dialogFlowExtension.sendRequest(request.getDictionary());
    }
}
