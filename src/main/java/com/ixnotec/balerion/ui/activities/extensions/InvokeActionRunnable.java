/*
 * Carries a DialogFlowConversationEvent so that its action can be invoked on its receipt later,
 * whenever this runnable is executed.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.receipts.DialogFlowConversationEvent;

class InvokeActionRunnable implements Runnable {
    final MainActivityExtension$DialogFlowConversationListener listener;
    final DialogFlowConversationEvent event;

    InvokeActionRunnable(MainActivityExtension$DialogFlowConversationListener dialogFlowConversationListener, DialogFlowConversationEvent event) {
        this.listener = dialogFlowConversationListener;
        this.event = event;
    }

    @Override
    public void run() {
        // Both the receipt and the action come from the event captured at construction, not from
        // any state read at run time.
        this.event.receipt.invokeAction(this.event.action);
    }
}
