/*
 * Opens and closes the main popup menu through MenuHelper for the owner's main activity. open
 * reads each manager from its holder at call time, so the popup receives the current settings,
 * receipts, analytics, network status, core and audio instances.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.activities.main.MenuHelper;
import com.ixnotec.balerion.ui.receipts.PopupController;

class MainActivityExtension$25
	implements PopupController
{

	MainActivityExtension$25(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void close()
	{
		MenuHelper.hidePopup(owner.getMainActivity());
	}

	@Override
	public void open()
	{
		MenuHelper.showPopup(owner.getMainActivity(), owner._settingsManager.get(), owner._receiptsManager.get(), owner._analyticsManager.get(), owner._networkStatusManager.get(), owner._coreManager.get(), owner._audioResources.get());
	}

	final MainActivityExtension owner;
}
