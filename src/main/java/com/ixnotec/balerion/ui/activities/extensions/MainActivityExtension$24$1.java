/*
 * Handles the alternate microphone button in dictation mode: it returns to CONVERSATION unless tab
 * search is showing, then starts a manual recording on the dialog flow.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.view.View;

class MainActivityExtension$24$1
	implements DialogFlowExtension$IAltMicrophoneButtonHandler
{

	MainActivityExtension$24$1(MainActivityExtension$24 controller)
	{
		this.controller = controller;
	}

	@Override
	public void onClick(View view)
	{
		if(controller.owner._applicationState != ApplicationState.TABSEARCH)
			controller.owner.changeApplicationState(ApplicationState.CONVERSATION);
		controller.owner.getDialogFlowExtension().startManualRecording();
	}

	final MainActivityExtension$24 controller;
}
