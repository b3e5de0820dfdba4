package com.ixnotec.balerion.ui.activities.extensions;

import android.view.View;

class MainActivityExtension$24$1
	implements DialogFlowExtension$IAltMicrophoneButtonHandler
{

	MainActivityExtension$24$1(MainActivityExtension$24 controller)
	{
		listener = controller;
	}

	@Override
	public void onClick(View view)
	{
		// Tab search keeps its state; any other state returns to the conversation before
		// recording.
		if(listener.owner._applicationState != ApplicationState.TABSEARCH)
			listener.owner.changeApplicationState(ApplicationState.CONVERSATION);
		listener.owner.getDialogFlowExtension().startManualRecording();
	}

	final MainActivityExtension$24 listener;
}
