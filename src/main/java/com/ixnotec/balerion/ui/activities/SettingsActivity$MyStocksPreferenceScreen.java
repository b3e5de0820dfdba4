/*
 * Keeps the owning SettingsActivity for later use and offers configureMyStocks, whose empty body
 * leaves the given screen unchanged.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.PreferenceScreen;

class SettingsActivity$MyStocksPreferenceScreen
{
    SettingsActivity$MyStocksPreferenceScreen(final SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
    
    final SettingsActivity settingsActivity;
    
    public void configureMyStocks(final PreferenceScreen screen) {
    }
}
