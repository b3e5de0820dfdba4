/*
 * Moves the app into CONVERSATION state and decides how much to clear from whether the layout
 * shows browser content derived from a card. It saves the current state for browser content and
 * drops it otherwise, then changes the application state. It may then show one of three prompts,
 * and it posts the welcome message only after a full clear.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.ClearType;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

class ConversationTransitionRunnable implements Runnable
{
	final MainActivityExtension extension;

	ConversationTransitionRunnable(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public void run()
	{
		// Ask view what type of content is it displaying ...
		ConversationLayoutEvent conversationLayoutEvent = new ConversationLayoutEventBuilder().withType(ConversationLayoutEvent.Type.ISBROWSERDERIVEDFROMCARD).build();
		// The browser flag is read from this same event on the next step, so a subscriber must set
		// it during post.
		EventBus.post(conversationLayoutEvent);

		// ... and check whether it is currently browser
		ClearType clearUiStateAndSettings = ClearType.ALL;
		if (conversationLayoutEvent.isBrowserDerived() == true)
		{
			// Do not clear UI state and settings for browser-type content
			clearUiStateAndSettings = ClearType.NONE;

			// Browser content keeps getStateToSave() as the saved state, while the other branch
			// resets the saved state to null.
			extension.setSavedState(extension.getStateToSave());
		}
		else
		{
			extension.setSavedState(null);
		}

		extension.changeApplicationState(ApplicationState.CONVERSATION, false, clearUiStateAndSettings);

		// Prompts appear only when no dialog is showing and the dialog flow is idle. At most one
		// prompt is shown per run, checked in the order enrollment, rating, upgrade reminder.
		if ((extension.hasShownDialog() == false) && (extension.getDialogFlowExtension().isWorking() == false))
		{
			DebugLog.debug(this, "_transitionToConversationStateRunnable: Dialog check");
			if (extension._settingsManager.get().shouldShowImplicitVBEnrollment())
			{
				MainActivityExtension.showImplicitVBEnrollmentDialog();
			}
			else if (extension._settingsManager.get().shouldShowAppRating())
			{
				MainActivityExtension.showAppRatingDialog();
			}
			else if (extension._settingsManager.get().shouldShowUpgradeReminder())
			{
				MainActivityExtension.showUpgradeReminderDialog();
			}
		}

		// For example, browser content leads to ClearType.NONE, which keeps the existing
		// conversation and posts no new welcome message.
		if (clearUiStateAndSettings == ClearType.ALL)
		{
			DebugLog.debug(this, "[_transitionToConversationStateRunnable] addWelcomeMessageOrDashboard: false");
			String welcomeMessage = extension._resourceManager.get().getWelcomeContent(false);
			EventBus.post(new ConversationLayoutEventBuilder().withText(welcomeMessage).build());
		}
	}
}
