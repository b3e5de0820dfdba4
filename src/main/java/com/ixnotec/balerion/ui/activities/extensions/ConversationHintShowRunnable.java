/*
 * Shows the hint text from the hints manager, but only if the condition still allows it when the
 * runnable actually executes.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

class ConversationHintShowRunnable implements Runnable
{
	final ConversationHintCondition condition;

	ConversationHintShowRunnable(ConversationHintCondition condition)
	{
		this.condition  = condition;
	}

	@Override public void run()
	{
		boolean canRun;
		// canRun is checked again on each run. When it is false, the hint is skipped and only a
		// debug line is written.
		if ((canRun = condition.canRun()))
		{
			EventBus.post(new ConversationLayoutEventBuilder().withHintText(condition.extension._hintsManager.get().getHintText()).build());
		}
		else
		{
			DebugLog.debug(condition.extension, "getShowRunnable -> canRun=" + canRun);
		}
	}
}
