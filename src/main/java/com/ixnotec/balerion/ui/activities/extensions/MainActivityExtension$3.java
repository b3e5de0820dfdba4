/*
 * Shows or hides the owner's microphone bar; hiding first cancels the current dialog-flow turn,
 * while showing leaves the turn as it is.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class MainActivityExtension$3
	implements MainActivityExtension$IMicrophoneVisibilityListener
{

	MainActivityExtension$3(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void hide()
	{
		owner.getDialogFlowExtension().cancelTurn(false);
		owner._microphoneBar.hideMicrophoneBar();
	}

	@Override
	public void show()
	{
		owner._microphoneBar.showMicrophoneBar();
	}

	final MainActivityExtension owner;
}
