/*
 * Reacts to the auto-start driver mode switch. On each change it posts a preference-changed event,
 * refreshes the page, and then brings driver mode in line with the switch. Switching off stops
 * driver mode only if it is on and the stored auto-start mode is wired headset, Bluetooth or car
 * dock. Switching on starts driver mode at once if an enabled trigger is already active. Whenever
 * the switch ends up on, the detail preferences are configured as well.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.media.AudioManager;
import android.widget.CompoundButton;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.settings.IDriverModeToggleEvent$TOGGLE_SOURCE;
import com.ixnotec.balerion.events.settings.PreferenceChangedEvent;
import com.ixnotec.balerion.util.EventBus;

class SettingsActivity$PreferencesAutoStartDriverMode$1 implements CompoundButton.OnCheckedChangeListener
{
    final SettingsActivity$PreferencesAutoStartDriverMode preferencesAutoStartDriverMode;
    
    SettingsActivity$PreferencesAutoStartDriverMode$1(final SettingsActivity$PreferencesAutoStartDriverMode outer) {
        this.preferencesAutoStartDriverMode = outer;
    }
    
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Posted before any state change, so listeners learn of the toggle even when driver mode
        // itself is left alone.
        EventBus.post(new PreferenceChangedEvent().setPreferenceId(StringResources.pref_auto_enable_driver_mode_flag).build());
        this.preferencesAutoStartDriverMode.updatePage(isChecked);
        toggleDriverMode: {
            // The location mode is not among the values isToggledAutomatically accepts, so with
            // that mode stored, switching off leaves driver mode running.
            if (!isChecked && preferencesAutoStartDriverMode._activity._settingsManager.get().isDriverModeOn() && preferencesAutoStartDriverMode.isToggledAutomatically(preferencesAutoStartDriverMode._activity)) {
            	SettingsActivity.getDriverModeController(preferencesAutoStartDriverMode._activity).switchDriverMode(IDriverModeToggleEvent$TOGGLE_SOURCE.SETTINGS.getSource(), false);
            }
            else if (isChecked && !preferencesAutoStartDriverMode._activity._settingsManager.get().isDriverModeOn()) {
                final AudioManager audiomanager = (AudioManager)this.preferencesAutoStartDriverMode._activity.getSystemService(Context.AUDIO_SERVICE);
                boolean isBluetoothOn = false;
                // Bluetooth counts only when its auto-start setting is on and A2DP or SCO audio is
                // currently active.
                if (preferencesAutoStartDriverMode._activity._settingsManager.get().isBluetoothAutoStart() && (audiomanager.isBluetoothA2dpOn() || audiomanager.isBluetoothScoOn())) {
                    isBluetoothOn = true;
                }
                final boolean isWiredHeadsetOn = preferencesAutoStartDriverMode._activity._settingsManager.get().isWiredHeadsetAutoStart() && audiomanager.isWiredHeadsetOn();
                boolean isInCarDock = false;
                if (preferencesAutoStartDriverMode._activity._settingsManager.get().isInCarDockAutoStart()) {
                    // The car dock state comes from a stored preference flag, not from a live
                    // query of the dock.
                    isInCarDock = (SettingsActivity.getPreferenceHelper(preferencesAutoStartDriverMode._activity).preferenceGetBoolean(StringResources.pref_is_in_car_dock));
                }
                boolean isLocationServiceEnabled = false;
                // Location counts when its auto-start setting is on and location services are
                // enabled; no actual position is checked.
                if (preferencesAutoStartDriverMode._activity._settingsManager.get().isLocationAutoStart() && preferencesAutoStartDriverMode._activity._googleLocationManager.get().isLocationServiceEnabled()) {
                    isLocationServiceEnabled = true;
                }
                // With no trigger active, only the switch change is recorded and driver mode stays
                // off.
                if (!isBluetoothOn && !isWiredHeadsetOn && !isInCarDock && !isLocationServiceEnabled) {
                    break toggleDriverMode;
                }
                // The outer branch already required driver mode to be off, so this second check
                // matters only if it was turned on while the triggers were being probed.
                if (preferencesAutoStartDriverMode._activity._settingsManager.get().isDriverModeOn()) {
                    break toggleDriverMode;
                }
                // The first active trigger, in this order, is reported as the toggle source
                if (isWiredHeadsetOn) {
                	// Example: with a wired headset and Bluetooth audio both active, WIRED_HEADSET
                	// is reported and Bluetooth is never consulted.
                	SettingsActivity.getDriverModeController(preferencesAutoStartDriverMode._activity).switchDriverMode(IDriverModeToggleEvent$TOGGLE_SOURCE.WIRED_HEADSET.getSource(), true);
                }
                else if (isBluetoothOn) {
                	SettingsActivity.getDriverModeController(preferencesAutoStartDriverMode._activity).switchDriverMode(IDriverModeToggleEvent$TOGGLE_SOURCE.BLUETOOTH.getSource(), true);
                }
                else if (isInCarDock) {
                	SettingsActivity.getDriverModeController(preferencesAutoStartDriverMode._activity).switchDriverMode(IDriverModeToggleEvent$TOGGLE_SOURCE.CAR_DOCK.getSource(), true);
                }
                else if (isLocationServiceEnabled) {
                	SettingsActivity.getDriverModeController(preferencesAutoStartDriverMode._activity).switchDriverMode(IDriverModeToggleEvent$TOGGLE_SOURCE.LOCATION.getSource(), true);
                }
            }
        }
        // Runs whether or not driver mode was switched above; when
        // getAutoStartDriverModePreference returns null, the detail setup is skipped.
        if (isChecked && SettingsActivity.getAutoStartDriverModePreference() != null) {
        	SettingsActivity.getDriverModeController(preferencesAutoStartDriverMode._activity).configureAutoStartDriverModePreferenceDetails(SettingsActivity.getAutoStartDriverModePreference());
        }
    }
}
