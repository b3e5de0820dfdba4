package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixnotec.balerion.events.other.DriverModeEvent;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.util.EventBus;

import dagger.Lazy;

/**
 * Applies the settings to the running app when they change and when the screen comes back: the
 * driver mode is posted as a sticky DriverModeEvent each time it turns.
 */
public class SettingsExtension extends ActivityExtension {
    Lazy<SettingsManager> _settingsManager;
    final Handler _handler = new Handler(Looper.getMainLooper());
    private final SettingsExtensionCallback _callback = new SettingsExtensionCallback(this);
    private Boolean _driverModeOn;

    public SettingsExtension(Activity parent) {
        super("SettingsExtension", parent);
    }

    /**
     * Applies the settings; key names the one changed, null for all. Unless forced, only a
     * changed value is passed on.
     */
    static void updateSettings(SettingsExtension extension, String key, boolean force) {
        boolean driverModeOn = extension._settingsManager.get().isDriverModeOn();
        if (force || extension._driverModeOn == null || extension._driverModeOn != driverModeOn) {
            extension._driverModeOn = driverModeOn;
            EventBus.postSticky(new DriverModeEvent(driverModeOn));
        }
    }

    @Override
    protected void onCreate() {
        _settingsManager.get().getPreferences().registerOnSharedPreferenceChangeListener(_callback);
        updateSettings(this, null, true);
    }

    @Override
    protected void onResume() {
        _handler.post(new SettingsExtensionRefreshTask2(_callback));
    }

    @Override
    protected void onDestroy() {
        _settingsManager.get().getPreferences().unregisterOnSharedPreferenceChangeListener(_callback);
        _handler.removeCallbacksAndMessages(null);
    }
}
