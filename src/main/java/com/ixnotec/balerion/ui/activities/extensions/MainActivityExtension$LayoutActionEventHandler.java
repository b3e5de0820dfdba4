/*
 * Handles layout action events: help, home, settings and the driver-mode toggle.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.settings.PreferenceChangedEvent;
import com.ixnotec.balerion.ui.views.conversation.LayoutActionEvent;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;

class MainActivityExtension$LayoutActionEventHandler extends EventSubscriber {

    final MainActivityExtension extension;

    MainActivityExtension$LayoutActionEventHandler(MainActivityExtension extension) {
        super();
        this.extension = extension;
    }

    public void onEvent(LayoutActionEvent layoutactionevent) {
        // Actions that have no case are ignored.
        switch (layoutactionevent.action) {
            case ONHELP:
                DebugLog.debug(this, "OnHelpAction");
                // A turn that is still recording is cancelled before help opens; other states are
                // left running.
                if (extension.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.RECORDING) {
                    extension.getDialogFlowExtension().cancelTurn(false);
                }
                MainActivityExtension.showHelp(extension, false);
                break;

            // Cancels a recording turn, then runs the home task.
            case ONDRAGONHOME:
                DebugLog.debug(this, "OnDragonHomeAction");
                if (extension.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.RECORDING) {
                    extension.getDialogFlowExtension().cancelTurn(false);
                }
                MainActivityExtension.getDragonHomeTask(extension).run();
                break;

            // Cancels a recording turn, then opens the settings menu.
            case ONSETTINGS:
                DebugLog.debug(this, "OnSettingsAction");
                if (extension.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.RECORDING) {
                    extension.getDialogFlowExtension().cancelTurn(false);
                }
                extension.settingsMenu(false);
                break;

            // Only posts that the driver-mode preference changed; no new value is given and no
            // recording is cancelled.
            case ONDRIVERMODETOGGLE:
                EventBus.post((new PreferenceChangedEvent()).setPreferenceId(StringResources.pref_driver_mode).build());
                break;

            default:
                break;
        }
    }
}
