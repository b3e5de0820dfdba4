/*
 * Belongs to one row of the followed-teams list and answers a click on it with a removal
 * confirmation whose message names the row's title. The row's team key is held privately, and the
 * OK and Cancel listeners are built with this object so they can read it.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;

/**
 * A team's row: asks before the team is removed.
 */
class SettingsActivity$MyTeamsPreferenceScreen$1 implements Preference.OnPreferenceClickListener {
    final SettingsActivity$MyTeamsPreferenceScreen myTeamsPreferenceScreen;
    final PreferenceScreen screen;
    /**
     * The key the team is stored under, fixed per row when the list is built, which is the
     * lower-cased name that addTeam writes.
     */
    private final String teamKey;

    SettingsActivity$MyTeamsPreferenceScreen$1(SettingsActivity$MyTeamsPreferenceScreen outer, PreferenceScreen screen, String teamKey) {
        this.myTeamsPreferenceScreen = outer;
        this.screen = screen;
        this.teamKey = teamKey;
    }

    /**
     * Static access to the private key, for code outside this class that holds this listener, such
     * as the dialog's button listeners.
     */
    static String getTeamKey(SettingsActivity$MyTeamsPreferenceScreen$1 listener) {
        return listener.teamKey;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = this.myTeamsPreferenceScreen.settingsActivity;
        // The dialog has no title; the row's title is formatted into the pref_str_remove_team
        // message instead.
        activity.updateDialog(AlertDialogBuilderCompat.newBuilder(activity)
                .setMessage(activity.getString(StringResources.pref_str_remove_team, preference.getTitle()))
                .setPositiveButton(StringResources.button_ok, new SettingsActivity$MyTeamsPreferenceScreen$1$1(this))
                .setNegativeButton(StringResources.button_cancel, new SettingsActivity$MyTeamsPreferenceScreen$1$2(this)).create());
        // True marks the click as handled, so the framework takes no further action for the row.
        return true;
    }
}
