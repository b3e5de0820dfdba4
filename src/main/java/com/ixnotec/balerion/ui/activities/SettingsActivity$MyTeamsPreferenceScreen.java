/*
 * Builds the followed-teams screen from SportsTeamPreferences: the category is emptied and
 * refilled with one row per stored team, titled by the map value and keyed by the map key. The add
 * box hands its typed text to addTeam, which saves it. The refreshed list comes from the add row's
 * after-dialog listener, which runs once the dialog has closed and the new team has been saved.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.ixnotec.android.synchronizer.api.preferences.SportsTeamPreferences;
import com.ixnotec.balerion.StringResources;

import java.util.Locale;
import java.util.Map;

/**
 * The my-teams screen: one row per followed team, which removes it, and a box that adds one.
 */
class SettingsActivity$MyTeamsPreferenceScreen {
    final SettingsActivity settingsActivity;

    SettingsActivity$MyTeamsPreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    void configureSportsTeamPreference(PreferenceScreen screen) {
        PreferenceCategory teams = (PreferenceCategory) screen.findPreference(settingsActivity.getString(StringResources.pref_my_teams));
        // The screen is configured again on every resume and back-stack change, so the old rows
        // must go first or every team would appear twice.
        teams.removeAll();
        for (Map.Entry<String, String> team : new SportsTeamPreferences(settingsActivity._context).load().entrySet()) {
            Preference row = new Preference(settingsActivity);
            row.setTitle(team.getValue());
            row.setOnPreferenceClickListener(new SettingsActivity$MyTeamsPreferenceScreen$1(this, screen, team.getKey()));
            teams.addPreference(row);
        }
        EditTextPreference add = (EditTextPreference) screen.findPreference(settingsActivity.getString(StringResources.pref_add_team));
        add.setOnPreferenceClickListener(new SettingsActivity$MyTeamsPreferenceScreen$2(this, screen));
        // Returning false stops the EditTextPreference from persisting the typed text as its own
        // value; the text goes only to addTeam.
        add.setOnPreferenceChangeListener((preference, name) -> {
            addTeam(((String) name).trim());
            return false;
        });
    }

    /** A team is kept under its name in lower case. */
    private void addTeam(String name) {
        // Text that trims to nothing, blanks alone for instance, adds no team.
        if (!name.isEmpty()) {
            Map<String, String> teams = new SportsTeamPreferences(settingsActivity._context).load();
            // Keys are lower-cased with Locale.ROOT, so "Red Hawks" and "RED HAWKS" share the key
            // "red hawks" and the later spelling replaces the earlier one as the title.
            teams.put(name.toLowerCase(Locale.ROOT), name);
            new SportsTeamPreferences(teams, settingsActivity._context).save(true);
        }
    }
}
