package com.ixnotec.balerion.ui.views.conversation;

/**
 * The conversation's view of the main screen.
 */
public interface IConversationLayout {
    /** What the conversation view shows: the conversation, or a shared location's map. */
    enum ConversationState {
        CONVERSATION,
        LSMAP
    }
}
