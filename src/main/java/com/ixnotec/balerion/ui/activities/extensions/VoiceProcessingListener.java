/*
 * Connects dialog-flow voice events to the main activity extension. State callbacks set the
 * recording flag on ConversationItem and switch off a one-shot state tracker. Dictation callbacks
 * pass results to the extension's dictation handler, keep the processing state it returns in
 * newState, and apply that state once in onDictationDone. Recorder clicks switch to conversation
 * unless the app is in tab search, and inactivity pokes are forwarded to the extension.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.dialogflow.DictationResult;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

import java.util.List;

class VoiceProcessingListener implements DialogFlowExtension$IVoiceProcessingListener
{
	final MainActivityExtension extension;

	VoiceProcessingListener(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public void onChangedState(DialogFlowExtension$ProcessingState newState)
	{
		DebugLog.debug(extension, "onChangedState(" + newState.name() + ")");

		switch (newState)
		{
			// While voice output is active, ERROR and READY return early; otherwise the recording
			// has ended.
			case ERROR:
			case READY:
				if (MainActivityExtension.isVoiceOutputActive())
				{
					return;
				}
				ConversationItem.setRecording(false);
				break;
			case RECORDING:
				ConversationItem.setRecording(true);
				break;
			default:
				break;
		}
	}

	@Override public void onChangingState(DialogFlowExtension$ProcessingState state)
	{
		DebugLog.debug(extension, "onChangingState(" + state.name() + ")");
		// The tracker fires once. When the state being entered matches the tracked one, it turns
		// itself off and logs, so later matches log nothing until it is turned on again.
		if (extension.isStateTrackerActive())
		{
			if (extension.getTrackedState() == state)
			{
				extension.setStateTrackerActive(false);
				DebugLog.info(this, "State change tracker:" + state.name());
			}
		}
	}

	@Override public void onDictationDone()
	{
		DebugLog.debug(extension, "onDictationDone");
		// With no dictation handler, nothing is finished, but a state already held in newState is
		// still applied below.
		if (extension.getDictationHandler() != null)
		{
			extension.getDictationHandler().finishDictation();
		}
		// The state comes from the last partial or final result of this dictation; it is used
		// once, so a later dictation with no result does not reapply it.
		if (newState != null)
		{
			extension.changeProcessingState(newState);
			newState = null;
		}
	}

	/**
	 * Holds the state from the most recent handler result, and each partial or final result
	 * overwrites it. For example, a partial result followed by a final one leaves the final
	 * result's state.
	 */
	DialogFlowExtension$ProcessingState newState;

	@Override public void onDictationPartialResult(List<DictationResult> listeningResults, final DictationResult topResult)
	{
		DebugLog.debug(extension, "onDictationPartialResult");

		if (extension.getDictationHandler() != null)
		{
			// A null return also overwrites any earlier state, so onDictationDone then applies
			// nothing.
			newState = extension.getDictationHandler().handlePartialResult(listeningResults, topResult);
		}
	}

	@Override public void onDictationResult(String text)
	{
		DebugLog.debug(extension, "onDictationResult(" + text + ")");

		if (extension.getDictationHandler() != null)
		{
			newState = extension.getDictationHandler().handleResult(text);
		}
	}

	@Override public void onRecorderClick()
	{
		DebugLog.debug(extension, "onRecorderClick()");

		// Do not switch if in search mode
		if (MainActivityExtension.getApplicationState(extension) != ApplicationState.TABSEARCH)
		{
			extension.changeApplicationState(ApplicationState.CONVERSATION);
		}

		EventBus.post(new ConversationLayoutEventBuilder().withRecorderClick().build());
	}

	@Override public void onStoppedProcessing()
	{
		DebugLog.debug(extension, "onStoppedProcessing()");
	}

	@Override public void pokeInactivityMonitor()
	{
		DebugLog.debug(extension, "pokeInactivityMonitor()");
		extension.pokeInactivityMonitor();
	}
}
