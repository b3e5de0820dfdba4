/*
 * Page-select callback for the conversation page. On the first selection it switches the layout to
 * CONVERSATION state and clears the conversation using the ClearType given at construction. Later
 * selections, where isFirst is false, do nothing.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.activities.main.MainContentLayout$MainContentPageConfigurator;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$OnPageSelectListener;
import com.ixnotec.balerion.ui.views.conversation.ClearType;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.ui.views.conversation.IConversationLayout;
import com.ixnotec.balerion.util.EventBus;

class ConversationSelectListener implements MainContentLayout$OnPageSelectListener
{
	final MainActivityExtension extension;
	final ClearType clearDialog;

	ConversationSelectListener(MainActivityExtension extension, ClearType clearDialog)
	{
		this.extension  = extension;
		this.clearDialog = clearDialog;
	}

	@Override public void onSelected(MainContentLayout$MainContentPageConfigurator page, boolean isFirst)
	{
		if (isFirst)
		{
			// The state event is posted before clearConversation, so the layout is already in
			// CONVERSATION state when it is cleared. No state data is passed, unlike the LSMAP
			// page.
			EventBus.post(new ConversationLayoutEventBuilder().withState(IConversationLayout.ConversationState.CONVERSATION, null).build());
			extension.clearConversation(clearDialog);
		}
	}
}
