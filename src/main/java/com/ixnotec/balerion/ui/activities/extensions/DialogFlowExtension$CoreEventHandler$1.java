/*
 * Defers delivery of one ReceiptContext event: the event and handler are captured at construction,
 * and running the task passes the event to onEvent on the result of the extension's
 * _receiptsManager.get().
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.dialogflow.ReceiptContext;

class DialogFlowExtension$CoreEventHandler$1 implements Runnable {
    final DialogFlowExtension$CoreEventHandler handler;
    final ReceiptContext event;

    DialogFlowExtension$CoreEventHandler$1(DialogFlowExtension$CoreEventHandler handler, ReceiptContext event) {
        this.handler = handler;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public void run() {
        handler.dialogFlowExtension._receiptsManager.get().onEvent(this.event);
    }
}
