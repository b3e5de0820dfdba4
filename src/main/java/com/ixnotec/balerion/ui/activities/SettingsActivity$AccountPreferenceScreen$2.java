package com.ixnotec.balerion.ui.activities;

import android.os.Handler;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

/**
 * Signing in or out: the checkbox takes no other click until the change has been handled on the
 * UI thread.
 */
class SettingsActivity$AccountPreferenceScreen$2 implements Preference.OnPreferenceChangeListener {
    final SettingsActivity$AccountPreferenceScreen accountPreferenceScreen;
    final CheckBoxPreference twitterLoggedIn;

    SettingsActivity$AccountPreferenceScreen$2(SettingsActivity$AccountPreferenceScreen outer, CheckBoxPreference twitterLoggedIn) {
        this.accountPreferenceScreen = outer;
        this.twitterLoggedIn = twitterLoggedIn;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        this.twitterLoggedIn.setEnabled(false);
        new Handler(Looper.getMainLooper()).post(new SettingsActivity$AccountPreferenceScreen$2$1(this, this.twitterLoggedIn));
        return true;
    }
}
