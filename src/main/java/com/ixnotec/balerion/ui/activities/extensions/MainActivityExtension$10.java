/*
 * Fires when the activity timeout elapses and queues a forced inactivity-timeout task, with 0L as
 * its argument, on the owner's activity task synchronizer.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class MainActivityExtension$10
	implements ActivityTimeoutExtension$Listener
{

	MainActivityExtension$10(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	public void doAction()
	{
		owner._activityTaskSynchronizer.run(new MainActivityExtension$ForceInactivityTimeoutTask(owner, 0L));
	}

	final MainActivityExtension owner;
}
