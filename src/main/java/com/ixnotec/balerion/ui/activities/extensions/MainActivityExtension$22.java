package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.OrientationStateProvider;

class MainActivityExtension$22
	implements OrientationStateProvider
{

	MainActivityExtension$22(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	// An orientation change counts as ongoing for two seconds after it was recorded.
	@Override
	public boolean isOrientationChanging()
	{
		// Uses the static timestamp shared by every owner; wall-clock changes can shorten or
		// extend the two-second window.
		return System.currentTimeMillis() - MainActivityExtension._orientationChangeTime < 2000L;
	}

	final MainActivityExtension owner;
}
