/*
 * Runnable that passes an error, with whether the user started it, to the conversation state
 * service.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.ConversationStateService;
import com.ixnotec.unpublished.util.ServiceRegistry;

class MainActivityExtension$IntentHelper$LsErrorRunnable
    implements Runnable
{

    final MainActivityExtension$IntentHelper helper;
    final boolean isUserInitiated;

    @Override
    public void run()
    {
        ConversationStateService conversationstateservice = (ConversationStateService)ServiceRegistry.getService("IConversationStateService");
        // If no service is registered under "IConversationStateService", the error is dropped.
        if(conversationstateservice != null)
            conversationstateservice.onError(isUserInitiated);
    }

    MainActivityExtension$IntentHelper$LsErrorRunnable(MainActivityExtension$IntentHelper helper, boolean isUserInitiated)
    {
        this.helper = helper;
        this.isUserInitiated = isUserInitiated;
    }
}
