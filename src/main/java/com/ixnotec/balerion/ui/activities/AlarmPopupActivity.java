/*
 * Popup activity for an alarm going off. On creation, the application's component fills its four
 * lazy fields, and each manager is built only when get() is first called on it.
 */
package com.ixnotec.balerion.ui.activities;

import android.os.Bundle;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.data.deviceinfo.DeviceInfo;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableFragmentActivity;

import dagger.Lazy;

/**
 * The popup shown when an alarm goes off.
 */
public class AlarmPopupActivity extends ExtendableFragmentActivity {
    Lazy<AlarmManager> _alarmManager;
    Lazy<SettingsManager> _settingsManager;
    Lazy<DeviceInfo> _deviceInfo;
    Lazy<ScreenStatusManager> _screenStatusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so all four fields are still null until this line.
        BalerionApplication.component(this).inject(this);
    }
}
