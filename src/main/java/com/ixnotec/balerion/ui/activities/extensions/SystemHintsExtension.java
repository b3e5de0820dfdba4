package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

/**
 * The hints the main screen gives about what the user can say; it counts how often the home
 * screen, a new conversation, has been shown.
 */
public class SystemHintsExtension extends ActivityExtension {
    private int _homeScreenCount;

    public SystemHintsExtension(Activity parent) {
        super("SystemHintsExtension", parent);
    }

    public void incrementHomeScreenCount() {
        _homeScreenCount++;
    }
}
