package com.ixnotec.balerion;

import android.content.Context;
import android.content.Intent;

import com.ixnotec.balerion.ui.activities.main.MainActivity;

/**
 * Brings the assistant's main screen up from the other screens.
 */
public final class ActivityLauncher {
    /** A command the main screen sends to the dialog as if the user had typed it. */
    public static final String EXTRA_COMMAND = "command";
    /** The main screen listens once it is in front. */
    public static final String EXTRA_RECORD_ON_RESUME = "record_on_resume";
    /** The main screen starts its conversation afresh. */
    public static final String EXTRA_NEW_CONVERSATION = "new_conversation";

    private ActivityLauncher() {
    }

    /** Brings the main screen to the front and hands it the command. */
    public static void launch(Context context, String command) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra(EXTRA_COMMAND, command)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /**
     * Brings the main screen up from the background with the given launch flags: it listens once
     * in front when recordOnResume is set, shows over the lock screen when bypassLockScreen is set
     * and starts its conversation afresh when newConversation is set.
     */
    public static void bringToFront(Context context, Integer flags, boolean recordOnResume, boolean bypassLockScreen, boolean newConversation) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags)
                .putExtra(EXTRA_RECORD_ON_RESUME, recordOnResume).putExtra(IntentUtils.EXTRA_BYPASS_LOCK_SCREEN, bypassLockScreen)
                .putExtra(EXTRA_NEW_CONVERSATION, newConversation));
    }
}
