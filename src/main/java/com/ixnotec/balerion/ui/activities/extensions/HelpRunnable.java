/*
 * Starts a help request: it marks help as initiated on the extension, then posts a help-request
 * event to the conversation layout.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.EventBus;

class HelpRunnable implements Runnable
{
	final MainActivityExtension extension;

	HelpRunnable(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public void run()
	{
		// Both steps are skipped while the activity is finishing, so help is never flagged for a
		// closing activity.
		if (extension.parent().isFinishing())
		{
			return;
		}
		extension.markHelpInitiated(true);
		EventBus.post(new ConversationLayoutEventBuilder().withHelpRequest().build());
	}
}
