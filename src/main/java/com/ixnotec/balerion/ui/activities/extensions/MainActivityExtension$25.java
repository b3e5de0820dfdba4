package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.androidcore.base.configuration.TtsPromptAudioResources;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.main.MenuHelper;
import com.ixnotec.balerion.ui.receipts.PopupController;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;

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
		// Passes the owner's current managers and audio resources to the popup on each open.
		MenuHelper.showPopup(owner.getMainActivity(), (SettingsManager)owner._settingsManager.get(), (ReceiptsManager)owner._receiptsManager.get(), (AnalyticsManager)owner._analyticsManager.get(), (NetworkStatusManager)owner._networkStatusManager.get(), (CoreManager)owner._coreManager.get(), (TtsPromptAudioResources[])owner._audioResources.get());
	}

	final MainActivityExtension owner;
}
