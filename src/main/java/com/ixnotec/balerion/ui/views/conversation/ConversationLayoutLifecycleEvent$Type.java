package com.ixnotec.balerion.ui.views.conversation;

/**
 * The lifecycle steps of the conversation UI.
 */
public enum ConversationLayoutLifecycleEvent$Type {
    CREATE,
    PAUSE,
    RESUME,
    DESTROY;
}
