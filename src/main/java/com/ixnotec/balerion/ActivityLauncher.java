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

    private ActivityLauncher() {
    }

    /** Brings the main screen to the front and hands it the command. */
    public static void launch(Context context, String command) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra(EXTRA_COMMAND, command)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }
}
