/*
 * Removes the conversation hint by posting a clear-hint layout event; the condition it holds is
 * stored but not read when it runs.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.EventBus;

class ConversationHintHideRunnable implements Runnable
{
	final ConversationHintCondition condition;

	ConversationHintHideRunnable(ConversationHintCondition condition)
	{
		this.condition  = condition;
	}

	@Override public void run()
	{
		EventBus.post(new ConversationLayoutEventBuilder().clearHint().build());
	}
}
