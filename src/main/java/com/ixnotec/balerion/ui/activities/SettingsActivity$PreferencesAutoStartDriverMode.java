/*
 * Settings fragment for the auto-start driver mode page, built on a switch-preference fragment
 * from its own XML layout and a disable-text string resource. On resume it sets the header switch
 * from the stored setting, installs the listener that handles toggles, refreshes the page and,
 * when the feature is enabled, fills in the detail preferences. The listener calls
 * isToggledAutomatically to decide whether switching off should also stop driver mode.
 */
package com.ixnotec.balerion.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixnotec.androidcore.base.unpublished.util.StringUtils;
import com.ixnotec.balerion.AppXmlResourceIds;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2ScreenEvent;

@SuppressLint({ "NewApi" })
public class SettingsActivity$PreferencesAutoStartDriverMode extends SettingsActivity$BalerionSwitchPreferenceFragment
{

  public SettingsActivity$PreferencesAutoStartDriverMode()
  {
    super(AppXmlResourceIds.preference_subscreen_auto_start_driver_mode, StringResources.pref_str_auto_start_driver_mode_disable_text);
  }
  
  // Compares the stored mode, ignoring case, with the wired headset, Bluetooth and car dock
  // values. An empty value, or any other value such as the location one, gives false.
  final boolean isToggledAutomatically(Context context)
  {
    String autoStartMode = _activity._settingsManager.get().getAutoStartDriverModeValue();
    if (StringUtils.isEmpty(autoStartMode)) {
      return false;
    }
    return (autoStartMode.equalsIgnoreCase(context.getString(StringResources.pref_auto_enable_driver_mode_value_on_wired_headset))) || 
    		(autoStartMode.equalsIgnoreCase(context.getString(StringResources.pref_auto_enable_driver_mode_value_on_bluetooth))) || 
    		(autoStartMode.equalsIgnoreCase(context.getString(StringResources.pref_auto_enable_driver_mode_value_in_car_dock)));
  }
  
  AnalyticsV2ScreenEvent.ScreenType getScreenType()
  {
    return AnalyticsV2ScreenEvent.ScreenType.AUTO_START_DRIVER_MODE;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // The switch is set before the new listener is attached, so restoring the stored state doesn't
    // run this fragment's new toggle handling.
    SettingsActivity.getDriverModeSwitch(_activity).setChecked(_activity._settingsManager.get().isAutoStartDriverModeEnabled());
    SettingsActivity.getDriverModeSwitch(_activity).setOnCheckedChangeListener(new SettingsActivity$PreferencesAutoStartDriverMode$1(this));
    boolean enabled = _activity._settingsManager.get().isAutoStartDriverModeEnabled();
    updatePage(enabled);
    // Detail preferences are configured only when auto-start is enabled; otherwise the page is
    // left as updatePage drew it.
    if (enabled) {
      SettingsActivity.getDriverModeController(_activity).configureAutoStartDriverModePreferenceDetails(SettingsActivity.getAutoStartDriverModePreference());
    }
  }
}
