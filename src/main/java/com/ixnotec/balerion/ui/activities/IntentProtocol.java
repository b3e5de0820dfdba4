package com.ixnotec.balerion.ui.activities;

/**
 * Centralize constants used to pass information to activities using intents.
 *
 */
public class IntentProtocol {
	/**
	 * Name of intent key used to specify the phrase to be spoken when launching voice enrollment activity
	 */
	public static final String EXTRA_PHRASE = "phrase";
	/**
	 * Name of intent key used to specify entry point into voice enrollment activity
	 */
	public static final String EXTRA_ENTRY_POINT = "entryPoint";
	/**
	 * Accepted entry point value for OOBE
	 */
	public static final String EXTRA_ENTRY_POINT_VALUE_OOBE = "oobe";
	/**
	 * Accepted entry point value for Settings
	 */
	public static final String EXTRA_ENTRY_POINT_VALUE_SETTINGS = "settings";
}
