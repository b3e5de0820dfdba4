/*
 * Assembles the receipts manager from the Android context and six collaborators: the background
 * job runner and the settings, alarm, location, timer and core managers.
 */
package com.ixnotec.balerion.ui.injection;

import android.content.Context;

import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

/**
 * Provides the receipts manager, made with the managers the cards act through.
 */
public class ReceiptsModule {
    /**
     * Every call builds a new ReceiptsManager and passes each argument to its constructor
     * unchanged, in the same order. A caller that needs one shared instance must keep it itself.
     */
    public ReceiptsManager provideReceipts(Context context, BackgroundJobRunnerManager backgroundJobRunnerManager,
            SettingsManager settingsManager, AlarmManager alarmManager, LocationManager locationManager,
            TimerManager timerManager, CoreManager coreManager) {
        return new ReceiptsManager(context, backgroundJobRunnerManager, settingsManager, alarmManager,
                locationManager, timerManager, coreManager);
    }
}
