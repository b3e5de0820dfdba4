/*
 * Lets other components drive the owner's microphone. It can override the dialog flow's processing
 * state, switch dictation mode on or off, and register microphone state listeners with the
 * microphone bar. Dictation mode, its callback and the alternate-button handler are always set or
 * cleared together.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.MicrophoneController;
import com.ixnotec.balerion.ui.services.MicrophoneDictationCallback;
import com.ixnotec.balerion.ui.services.MicrophoneStateListener;

class MainActivityExtension$24
	implements MicrophoneController
{

	MainActivityExtension$24(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void overrideProcessingState(DialogFlowExtension$ProcessingState processingstate)
	{
		owner.getDialogFlowExtension().overrideProcessingState(processingstate);
	}

	@Override
	public void setMicrophoneForDictation(boolean enabled, MicrophoneDictationCallback microphonedictationcallback)
	{
		owner.getDialogFlowExtension().setDictationMode(enabled);
		// Enabling stores the callback and installs a new alternate-button handler; disabling
		// clears both, so no earlier callback remains.
		if(enabled)
		{
			owner._microphoneDictationCallback = microphonedictationcallback;
			owner.getDialogFlowExtension().setAltMicButtonHandler(new MainActivityExtension$24$1(this));
			return;
		} else
		{
			owner._microphoneDictationCallback = null;
			owner.getDialogFlowExtension().setAltMicButtonHandler(null);
			return;
		}
	}

	@Override
	public void setMicrophoneStateListener(MicrophoneStateListener microphonestatelistener)
	{
		// The field keeps only the most recent listener, while the microphone bar is handed every
		// listener passed in.
		_microphoneStateListener = microphonestatelistener;
		owner._microphoneBar.addMicrophoneStateListener(microphonestatelistener);
	}

	MicrophoneStateListener _microphoneStateListener;
	final MainActivityExtension owner;
}
