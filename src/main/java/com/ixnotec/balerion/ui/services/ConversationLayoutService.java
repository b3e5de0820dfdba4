package com.ixnotec.balerion.ui.services;

/**
 * What the conversation layout shows.
 */
public interface ConversationLayoutService {
    /** The peer whose shared location is shown; null when none is. */
    String currentPeerId();
}
