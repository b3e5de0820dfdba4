package com.ixnotec.balerion.ui.activities;

import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

import java.util.ArrayList;

/**
 * The peers we share our location with: sharing stops with the peers checked when the picker closes, and, as they are gone, the
 * picker keeps none checked.
 */
class SettingsActivity$LocationSharingPreferenceScreen$1 implements ListPreferenceCheckOnClosingListener {
    final SettingsActivity$LocationSharingPreferenceScreen locationSharingPreferenceScreen;
    final PreferenceScreen screen;

    SettingsActivity$LocationSharingPreferenceScreen$1(SettingsActivity$LocationSharingPreferenceScreen outer, PreferenceScreen screen) {
        this.locationSharingPreferenceScreen = outer;
        this.screen = screen;
    }

    @Override
    public ArrayList<String> onDialogClosed(boolean positiveResult, ArrayList<String> values) {
        new SettingsActivity$LocationSharingPreferenceScreen$1$1(this).run(values);
        this.locationSharingPreferenceScreen.showPeers(this.locationSharingPreferenceScreen.picker(this.screen, StringResources.pref_show_subscribers), this.locationSharingPreferenceScreen.settingsActivity._locationSharingManager.get().getSubscribers());
        return new ArrayList<>();
    }
}
