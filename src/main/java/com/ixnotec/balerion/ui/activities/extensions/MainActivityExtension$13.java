/*
 * Exposes the owner's activity lifecycle state through IActivityStateService, reading the field on
 * each call so callers see its current value rather than a snapshot.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.IActivityStateService;
import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;

class MainActivityExtension$13
	implements IActivityStateService
{

	MainActivityExtension$13(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public IActivityStateService$ActivityLifecycleState getState()
	{
		return owner._activityLifecycleState;
	}

	final MainActivityExtension owner;
}
