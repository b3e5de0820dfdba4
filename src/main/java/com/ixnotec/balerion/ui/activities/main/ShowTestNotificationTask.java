/*
 * Runnable that shows the access-denied notification through NotificationHelper, using the
 * activity and managers captured at construction. MenuHelper posts it with a 3000 ms delay, so the
 * notification appears well after the menu tap that created it.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.notification.helper.NotificationHelper;

final class ShowTestNotificationTask implements Runnable {

    final NetworkStatusManager networkStatusManager;
    final SettingsManager settingsManager;
    final MainActivity mainActivity;


    ShowTestNotificationTask(MainActivity activity, SettingsManager settingsManager, NetworkStatusManager networkStatusManager) {
        this.mainActivity = activity;
        this.settingsManager = settingsManager;
        this.networkStatusManager = networkStatusManager;
    }


    public void run() {
        NotificationHelper.showAccessDeniedNotification(mainActivity, settingsManager, networkStatusManager);
    }

}
