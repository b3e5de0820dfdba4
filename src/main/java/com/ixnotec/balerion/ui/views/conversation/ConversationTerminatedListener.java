package com.ixnotec.balerion.ui.views.conversation;

/**
 * Told when the turn of the conversation going on is over.
 */
public interface ConversationTerminatedListener {
    void onTerminated();
}
