/*
 * Handles a location-sharing error. It first returns the app to the CONVERSATION state, then
 * queues the error popup on the UI thread, carrying along whether the user started the share.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class MainActivityExtension$23$2
	implements Runnable
{

	MainActivityExtension$23$2(MainActivityExtension$23 service, boolean userInitiated)
	{
		this.service = service;
		isUserInitiated = userInitiated;
	}

	@Override
	public void run()
	{
		service.owner.changeApplicationState(ApplicationState.CONVERSATION);
		service.owner.parent().runOnUiThread(new MainActivityExtension$23$2$1(this));
	}

	final MainActivityExtension$23 service;
	final boolean isUserInitiated;
}
