package com.ixnotec.balerion.ui.views.conversation;

/**
 * One conversation UI instance. Lifecycle events carry it, and the conversation layout serves
 * only the session attached to it, told apart by identity.
 */
public class ConversationSession {
}
