package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.events.hints.HintsEventBuilder;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.hints.HintsManager;
import com.ixnotec.balerion.util.EventBus;

import dagger.Lazy;

/**
 * The hints the main screen gives about what the user can say: it follows the HintsManager while
 * the screen is in front and asks for the hints each time the home screen, a new conversation, is
 * shown.
 */
public class SystemHintsExtension extends ActivityExtension {
    Lazy<HintsManager> _hintsManager;
    private int _homeScreenCount;

    public SystemHintsExtension(Activity parent) {
        super("SystemHintsExtension", parent);
    }

    @Override
    protected void onResume() {
        _hintsManager.get().setHintListener(new SystemHintsExtensionHintListener(this));
        _hintsManager.get().setHintStateListener(new SystemHintsExtensionHintStateListener(this));
    }

    public void incrementHomeScreenCount() {
        _homeScreenCount++;
        EventBus.post(new HintsEventBuilder().build());
    }
}
