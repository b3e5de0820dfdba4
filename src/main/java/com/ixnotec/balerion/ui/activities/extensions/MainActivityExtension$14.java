/*
 * Hands out the owner's microphone visibility listener, reading the field at call time so any
 * later reassignment in the owner is what callers get.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.MicrophoneVisibilityProvider;

class MainActivityExtension$14
	implements MicrophoneVisibilityProvider
{

	MainActivityExtension$14(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public MainActivityExtension$IMicrophoneVisibilityListener getListener()
	{
		return owner._iMicrophoneVisibilityListener;
	}

	final MainActivityExtension owner;
}
