/*
 * Handles activity state, help and simple events for the extension.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.activity.ActivityStateEvent;
import com.ixnotec.balerion.events.other.ShowHelpEvent;
import com.ixnotec.balerion.events.other.SimpleEvent;
import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;
import com.ixnotec.balerion.util.EventSubscriber;

class MainActivityExtension$EventHandler
    extends EventSubscriber
{

    final MainActivityExtension extension;

    MainActivityExtension$EventHandler(MainActivityExtension extension)
    {
        super();
        this.extension = extension;
    }

    public void onEvent(ActivityStateEvent activitystateevent)
    {
        // Any lifecycle state other than RESUMED_FULLY_RESUMED sets the force-layout flag; nothing
        // here clears it, so it stays set until other code resets it.
        if(!MainActivityExtension.getActivityLifecycleState(extension).equals(IActivityStateService$ActivityLifecycleState.RESUMED_FULLY_RESUMED))
            extension._forceConversationLayoutOnResume = true;
    }

    public void onEvent(ShowHelpEvent showhelpevent)
    {
        // Help is shown through the activity task synchronizer, not at once, and the task carries
        // whether the request came by voice.
        extension._activityTaskSynchronizer.run(new MainActivityExtension$ShowHelpTask(extension, showhelpevent.isByVoice()));
    }

    public void onEvent(SimpleEvent simpleevent)
    {
    }
}
