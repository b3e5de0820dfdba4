/*
 * Page-select callback for the LS map page. On the first selection only, it puts the conversation
 * layout into LSMAP state with the extension's current map wrapped in LsMapData. Later selections
 * post nothing.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.activities.main.MainContentLayout$MainContentPageConfigurator;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$OnPageSelectListener;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.ui.views.conversation.IConversationLayout;
import com.ixnotec.balerion.ui.views.conversation.LsMapData;
import com.ixnotec.balerion.util.EventBus;

class LsMapSelectListener implements MainContentLayout$OnPageSelectListener
{
	final MainActivityExtension extension;

	LsMapSelectListener(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public void onSelected(MainContentLayout$MainContentPageConfigurator page, boolean isFirst)
	{
		if (isFirst)
		{
			// getLsMap is read at selection time rather than at construction, so the map matches
			// the extension's state when the page is first shown.
			EventBus.post(new ConversationLayoutEventBuilder().withState(IConversationLayout.ConversationState.LSMAP, new LsMapData(extension.getLsMap())).build());
		}
	}
}
