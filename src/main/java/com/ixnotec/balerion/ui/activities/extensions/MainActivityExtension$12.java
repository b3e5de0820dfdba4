/*
 * Posts a conversation layout event built with forceUpdate each time it runs, giving a Runnable
 * that can be scheduled to make layout subscribers refresh.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.EventBus;

class MainActivityExtension$12
	implements Runnable
{

	MainActivityExtension$12(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void run()
	{
		EventBus.post((new ConversationLayoutEventBuilder()).forceUpdate().build());
	}

	final MainActivityExtension owner;
}
