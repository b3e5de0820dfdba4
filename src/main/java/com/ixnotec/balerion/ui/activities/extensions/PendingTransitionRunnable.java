/*
 * Performs the extension's pending transition and then clears it, so a later run does not repeat
 * the same transition.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class PendingTransitionRunnable implements Runnable
{
	final MainActivityExtension extension;

	PendingTransitionRunnable(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public void run()
	{
		extension.performTransition(extension.getPendingTransition());
		extension.setPendingTransition(null);
	}
}
