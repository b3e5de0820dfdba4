/*
 * Opens the client settings when requested by calling the owner's settingsMenu with true.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.SettingsMenuListener;

class MainActivityExtension$21
	implements SettingsMenuListener
{

	MainActivityExtension$21(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void startClientSettings()
	{
		owner.settingsMenu(true);
	}

	final MainActivityExtension owner;
}
