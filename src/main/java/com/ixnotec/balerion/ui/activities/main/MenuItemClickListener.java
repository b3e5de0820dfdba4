/*
 * Popup menu click listener that captures the activity and its managers at construction and passes
 * each clicked item, together with all of them, to MenuHelper.handle.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixnotec.androidcore.base.configuration.TtsPromptAudioResources;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;

final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    MenuItemClickListener(final MainActivity mainActivity,
                          final SettingsManager settingsManager,
                          final ReceiptsManager receiptsManager,
                          final AnalyticsManager analyticsManager,
                          final NetworkStatusManager networkStatusManager,
                          final CoreManager coreManager, final TtsPromptAudioResources[] ttsPrompts) {
        this.mainActivity = mainActivity;
        this.settingsManager = settingsManager;
        this.receiptsManager = receiptsManager;
        this.analyticsManager = analyticsManager;
        this.networkStatusManager = networkStatusManager;
        this.coreManager = coreManager;
        this.ttsPrompts = ttsPrompts;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // The returned boolean tells PopupMenu whether the click was consumed, and it is exactly
        // what MenuHelper.handle reports.
        return MenuHelper.handle(mainActivity, item, settingsManager, receiptsManager, analyticsManager, networkStatusManager, coreManager, ttsPrompts);
    }

    final MainActivity mainActivity;
    final SettingsManager settingsManager;
    final ReceiptsManager receiptsManager;
    final AnalyticsManager analyticsManager;
    final NetworkStatusManager networkStatusManager;
    final CoreManager coreManager;
    /**
     * The array reference is stored as given and handed on unchanged with every click.
     */
    final TtsPromptAudioResources[] ttsPrompts;
}
