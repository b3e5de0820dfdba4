package com.ixnotec.balerion.ui.receipts;

/**
 * Takes the conversation events of the dialog flow.
 */
public interface ConversationListener {
    void onEvent(DialogFlowConversationEvent event);
}
