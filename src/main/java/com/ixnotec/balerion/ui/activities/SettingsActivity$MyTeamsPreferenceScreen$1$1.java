/*
 * Removes one team from the stored sports-team map when its dialog button is clicked, then redraws
 * the team preference screen. It loads the whole map, deletes the key taken from the enclosing
 * listener, saves the map back, and only then rebuilds the screen.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.android.synchronizer.api.preferences.SportsTeamPreferences;

import java.util.Map;

class SettingsActivity$MyTeamsPreferenceScreen$1$1 implements DialogInterface.OnClickListener
{
    final SettingsActivity$MyTeamsPreferenceScreen$1 myTeamsPreferenceScreen1;
    SettingsActivity$MyTeamsPreferenceScreen$1$1(final SettingsActivity$MyTeamsPreferenceScreen$1 outer) {
        this.myTeamsPreferenceScreen1 = outer;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final Map<String, String> userTeam = new SportsTeamPreferences(this.myTeamsPreferenceScreen1.myTeamsPreferenceScreen.settingsActivity._context).load();
        // Removing a key that isn't in the map leaves it unchanged, so the save below writes the
        // same teams back.
        userTeam.remove(SettingsActivity$MyTeamsPreferenceScreen$1.getTeamKey(myTeamsPreferenceScreen1));
        new SportsTeamPreferences(userTeam, this.myTeamsPreferenceScreen1.myTeamsPreferenceScreen.settingsActivity._context).save(true);
        // Runs after the save so that the rebuilt screen no longer shows the removed team.
        this.myTeamsPreferenceScreen1.myTeamsPreferenceScreen.configureSportsTeamPreference(this.myTeamsPreferenceScreen1.screen);
    }
}
