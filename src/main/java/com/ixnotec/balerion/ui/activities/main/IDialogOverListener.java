package com.ixnotec.balerion.ui.activities.main;

/**
 * Callbacks for the stages of a dialog session; onReady, onUtterance and onFinished mark its
 * start, each wait for speech, and its end.
 */
public interface IDialogOverListener
{
	/**
	 * Called when a session is beginning.
	 */
	public void onReady();

	/**
	 * Called when a session has started waiting for an utterance from the user.
	 */
	public void onUtterance();

	/**
	 * Called when a session has ended.
	 */
	public void onFinished();

	/**
	 * Whether or not a dialog is currently in progress.
	 */
	public boolean isInDialog();
}
