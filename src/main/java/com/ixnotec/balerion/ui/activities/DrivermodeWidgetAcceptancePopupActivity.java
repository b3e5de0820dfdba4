/*
 * Popup activity for accepting the driver-mode widget. On creation it gets lazy handles to the
 * settings and device-info managers, which are built only when get() is first called.
 */
package com.ixnotec.balerion.ui.activities;

import android.os.Bundle;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.Lazy;

/**
 * The popup where the user accepts the driver-mode widget.
 */
public class DrivermodeWidgetAcceptancePopupActivity extends ExtendableActivity {
    Lazy<SettingsManager> _settingsManager;
    Lazy<DeviceInfoManager> _deviceInfoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BalerionApplication.component(this).inject(this);
    }
}
