package com.ixnotec.balerion.ui.activities;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

/**
 * The account screen: the Twitter sign-in checkbox. Ticking it signs in through
 * FakeTwitterActivity, and the box is cleared again when the sign-in fails; clearing it signs out.
 */
class SettingsActivity$AccountPreferenceScreen {
    final SettingsActivity settingsActivity;

    SettingsActivity$AccountPreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    void configureAccount(PreferenceScreen screen) {
        CheckBoxPreference twitterLoggedIn = (CheckBoxPreference) screen.findPreference(settingsActivity.getString(StringResources.pref_twitter_logged_in));
        twitterLoggedIn.setOnPreferenceChangeListener(new SettingsActivity$AccountPreferenceScreen$2(this, twitterLoggedIn));
        twitterLoggedIn.setOnPreferenceClickListener(preference -> {
            if (twitterLoggedIn.isChecked()) {
                FakeTwitterActivity.login(settingsActivity, new SignInListener(twitterLoggedIn));
            } else {
                settingsActivity._settingsManager.get().setTwitterToken(null);
            }
            return true;
        });
    }

    /** Clears the checkbox when the sign-in does not succeed. */
    static final class SignInListener implements FakeTwitterActivity.ITwitterLoginListener {
        private final CheckBoxPreference _twitterLoggedIn;

        SignInListener(CheckBoxPreference twitterLoggedIn) {
            _twitterLoggedIn = twitterLoggedIn;
        }

        @Override
        public void onComplete(boolean success) {
            if (!success) {
                _twitterLoggedIn.setChecked(false);
            }
        }

        @Override
        public void onError(String message) {
            _twitterLoggedIn.setChecked(false);
        }
    }
}
