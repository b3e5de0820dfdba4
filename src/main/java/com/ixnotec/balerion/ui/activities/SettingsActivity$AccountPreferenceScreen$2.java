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
    final SettingsActivity$AccountPreferenceScreen this$1;
    final CheckBoxPreference val$twitterLoggedIn;

    SettingsActivity$AccountPreferenceScreen$2(SettingsActivity$AccountPreferenceScreen outer, CheckBoxPreference twitterLoggedIn) {
        this.this$1 = outer;
        this.val$twitterLoggedIn = twitterLoggedIn;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        this.val$twitterLoggedIn.setEnabled(false);
        new Handler(Looper.getMainLooper()).post(new SettingsActivity$AccountPreferenceScreen$2$1(this, this.val$twitterLoggedIn));
        return true;
    }
}
