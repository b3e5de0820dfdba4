/*
 * Decides whether a conversation hint may be shown and supplies the runnables that show and hide
 * it. canRun posts two query events and reads the answers from the same event objects right after
 * posting. It therefore relies on subscribers filling in those events during EventBus.post.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.hints.HintCondition;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.ui.views.conversation.IConversationLayout;
import com.ixnotec.balerion.util.EventBus;

class ConversationHintCondition implements HintCondition
{
	final MainActivityExtension extension;

	ConversationHintCondition(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public boolean canRun()
	{
		ConversationLayoutEvent stateEvent   = new ConversationLayoutEventBuilder().withType(ConversationLayoutEvent.Type.GETCONVERSATIONSTATE).build();
		ConversationLayoutEvent receiptEvent = new ConversationLayoutEventBuilder().withType(ConversationLayoutEvent.Type.ISRECEIPTDISPLAYED).build();
		EventBus.post(stateEvent);
		EventBus.post(receiptEvent);
		// This is true only when the layout is in CONVERSATION state and no receipt is displayed.
		// For example, state CONVERSATION with a receipt showing gives false.
		return (stateEvent.getConversationState() == IConversationLayout.ConversationState.CONVERSATION) && (receiptEvent.isReceiptDisplayed() == false);
	}

	/**
	 * Each call returns a new runnable, and the show runnable calls canRun again when it runs.
	 */
	@Override public Runnable getHideRunnable()
	{
		return new ConversationHintHideRunnable(this);
	}

	@Override public Runnable getShowRunnable()
	{
		return new ConversationHintShowRunnable(this);
	}
}
