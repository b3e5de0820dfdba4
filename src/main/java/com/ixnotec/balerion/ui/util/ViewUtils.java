package com.ixnotec.balerion.ui.util;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.EventBus;

/**
 * Helpers for the main screen's views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Closes the soft keyboard over the main content, whichever view has it. */
    public static void hideKeyboard() {
        EventBus.post(new ConversationLayoutEventBuilder().dismissSoftKeyboard().build());
    }
}
