/*
 * Relays each microphone recording start to the owner's onMicStartRecording, so the owner can be
 * registered wherever a MicrophoneStateListener is expected.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.MicrophoneStateListener;

class MainActivityExtension$26
	implements MicrophoneStateListener
{

	MainActivityExtension$26(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void onMicStartRecording()
	{
		owner.onMicStartRecording();
	}

	final MainActivityExtension owner;
}
