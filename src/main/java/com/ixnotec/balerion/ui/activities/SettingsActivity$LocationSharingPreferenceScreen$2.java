package com.ixnotec.balerion.ui.activities;

import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

import java.util.ArrayList;

/**
 * The peers who share their location with us: sharing stops with the peers checked when the picker closes, and, as they are gone, the
 * picker keeps none checked.
 */
class SettingsActivity$LocationSharingPreferenceScreen$2 implements ListPreferenceCheckOnClosingListener {
    final SettingsActivity$LocationSharingPreferenceScreen locationSharingPreferenceScreen;
    final PreferenceScreen screen;

    SettingsActivity$LocationSharingPreferenceScreen$2(SettingsActivity$LocationSharingPreferenceScreen outer, PreferenceScreen screen) {
        this.locationSharingPreferenceScreen = outer;
        this.screen = screen;
    }

    @Override
    public ArrayList<String> onDialogClosed(boolean positiveResult, ArrayList<String> values) {
        new SettingsActivity$LocationSharingPreferenceScreen$2$1(this).run(values);
        this.locationSharingPreferenceScreen.showPeers(this.locationSharingPreferenceScreen.picker(this.screen, StringResources.pref_show_subscribed), this.locationSharingPreferenceScreen.settingsActivity._locationSharingManager.get().getSubscribed());
        return new ArrayList<>();
    }
}
