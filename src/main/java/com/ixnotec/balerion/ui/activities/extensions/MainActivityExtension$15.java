/*
 * Adapts DialogDisplayListener to the owner's dialog helper listener by relaying each
 * before-display notice to whatever listener the owner holds at that moment.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.DialogDisplayListener;

class MainActivityExtension$15
	implements DialogDisplayListener
{

	MainActivityExtension$15(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	public void beforeDialogDisplay()
	{
		owner._dialogHelperListener.beforeDialogDisplay();
	}

	final MainActivityExtension owner;
}
