package com.ixnotec.balerion.ui.views.conversation;

import android.app.Activity;

import com.ixnotec.balerion.events.QueuableEvent;

/**
 * Moves the conversation UI through its lifecycle. CREATE carries the hosting activity, the
 * session to attach and the background colour; the other steps name the session they are for.
 */
public class ConversationLayoutLifecycleEvent implements QueuableEvent {
    public final ConversationLayoutLifecycleEvent$Type type;
    public final ConversationSession session;
    public final Activity activity;
    public final int backgroundColor;

    public ConversationLayoutLifecycleEvent(ConversationLayoutLifecycleEvent$Type type, ConversationSession session, Activity activity, int backgroundColor) {
        this.type = type;
        this.session = session;
        this.activity = activity;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String toString() {
        return "ConversationLayoutLifecycleEvent " + type + " " + session;
    }
}
