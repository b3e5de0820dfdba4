/*
 * Answers whether a dialog is in progress by combining two sources. It posts a RECEIPTINDIALOG
 * conversation layout event so that subscribers can report whether a receipt is shown in a dialog.
 * It also checks whether the owner's dialog flow is in any state other than READY. Either
 * condition makes the answer true.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.DialogOverEventService;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

class MainActivityExtension$18
	implements DialogOverEventService
{

	MainActivityExtension$18(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public boolean isInDialog()
	{
		ConversationLayoutEvent conversationlayoutevent = (new ConversationLayoutEventBuilder()).withType(ConversationLayoutEvent.Type.RECEIPTINDIALOG).build();
		EventBus.post(conversationlayoutevent);
		// The receipt flag is read after post returns, so it reflects only what subscribers set
		// during that call.
		DebugLog.log(this, (new StringBuilder()).append("_conversationLayoutContainer.receiptInDialog() ").append(conversationlayoutevent.isReceiptInDialog()).toString());
		DebugLog.log(this, (new StringBuilder()).append("_dfExt.state() ").append(owner.getDialogFlowExtension().state()).toString());
		boolean inDialog;
		// For example, a receipt shown in a dialog gives true even when the flow is READY; with no
		// receipt, only the READY state yields false.
		if(conversationlayoutevent.isReceiptInDialog() || owner.getDialogFlowExtension().state() != DialogFlowExtension$ProcessingState.READY)
			inDialog = true;
		else
			inDialog = false;
		DebugLog.log(this, (new StringBuilder()).append("isInDialog ").append(inDialog).toString());
		return inDialog;
	}

	final MainActivityExtension owner;
}
