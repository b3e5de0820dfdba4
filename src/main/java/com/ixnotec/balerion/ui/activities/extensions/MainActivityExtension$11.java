/*
 * Turns every touch on the view it is attached to into a conversation layout event, posts that
 * event on the event bus, and reports back whether a subscriber consumed it.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.view.MotionEvent;
import android.view.View;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.EventBus;

class MainActivityExtension$11
	implements android.view.View.OnTouchListener
{

	MainActivityExtension$11(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent)
	{
		ConversationLayoutEvent conversationlayoutevent = (new ConversationLayoutEventBuilder()).withTouch(view, motionevent).build();
		EventBus.post(conversationlayoutevent);
		// The flag is read right after post returns, so only handlers that set it during that call
		// affect what Android is told.
		return conversationlayoutevent.consumed;
	}

	final MainActivityExtension owner;
}
