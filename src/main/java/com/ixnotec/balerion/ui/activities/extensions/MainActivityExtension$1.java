/*
 * Cancels the owner's current dialog-flow turn, passing false, whenever the dialog helper
 * announces that a dialog is about to be displayed.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.activities.main.DialogHelper$IDialogHelperListener;

class MainActivityExtension$1
	implements DialogHelper$IDialogHelperListener
{

	MainActivityExtension$1(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void beforeDialogDisplay()
	{
		owner.getDialogFlowExtension().cancelTurn(false);
	}

	final MainActivityExtension owner;
}
