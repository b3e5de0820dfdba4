/*
 * Marks audio focus initialization as done on the owner's ready synchronizer once the audio focus
 * extension reports that it has initialized.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer$Event;
import com.ixnotec.balerion.util.DebugLog;

class MainActivityExtension$2
	implements AudioFocusExtension$Listener
{

	MainActivityExtension$2(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	public void onInit()
	{
		// When the synchronizer is null the call is only logged, and AUDIO_FOCUS_INIT is left
		// unmarked.
		if(owner._actionSynchronizer != null)
		{
			owner._actionSynchronizer.setReady(ActivityReadySynchronizer$Event.AUDIO_FOCUS_INIT, true);
			return;
		} else
		{
			DebugLog.log(this, "_audioFocusExtensionListener: _actionSynchronizer is null");
			return;
		}
	}

	final MainActivityExtension owner;
}
