/*
 * Delays an application-state change until a conversation has finished terminating. The
 * constructor stores every argument for MainActivityExtension.applyApplicationState, and
 * onTerminated passes them on unchanged once the conversation layout reports termination.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.ClearType;
import com.ixnotec.balerion.ui.views.conversation.ConversationTerminatedListener;

class ApplicationStateTransitionListener implements ConversationTerminatedListener
{
	final MainActivityExtension extension;
	final ApplicationState newState;
	final boolean helpAlreadyInitiated;
	final ClearType clearDialog;
	final Runnable extraPostProcessor;

	ApplicationStateTransitionListener(
			MainActivityExtension extension,
			final ApplicationState newState,
			final boolean helpAlreadyInitiated,
			final ClearType clearDialog,
			final Runnable extraPostProcessor)
	{
		this.extension			  = extension;
		this.newState			  = newState;
		this.helpAlreadyInitiated = helpAlreadyInitiated;
		this.clearDialog		  = clearDialog;
		this.extraPostProcessor   = extraPostProcessor;
	}

	/**
	 * Nothing here checks for null, so extraPostProcessor and the other values go to
	 * applyApplicationState exactly as they were given.
	 */
	@Override public void onTerminated()
	{
		extension.applyApplicationState(newState, helpAlreadyInitiated, clearDialog, extraPostProcessor);
	}
}
