/*
 * Wires up the developer preference screen. configureDeveloper looks up each entry by the key
 * string behind a resource id and sets a click listener on it. For the client application,
 * location-sharing server, seamless wake-up, Opus codec and dictation types entries, it also runs
 * the matching dismiss handler once straight away with null in place of a dialog. That way the
 * dismiss step has already run once before the user opens anything. The two dictation type entries
 * instead get listeners that build their text dialogs on each click.
 */
package com.ixnotec.balerion.ui.activities;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;

/**
 * The developer options: client application, location-sharing server, seamless wake-up, Opus
 * codec and the two dictation types. Each summary shows the stored value.
 */
class SettingsActivity$DeveloperPreferenceScreen {
    final SettingsActivity settingsActivity;

    SettingsActivity$DeveloperPreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    /**
     * Keys are stored as string resources, so the id is resolved to its text first. findPreference
     * returns null when no entry has that key, and the listener calls below would then fail.
     */
    private Preference find(PreferenceScreen screen, int keyResId) {
        return screen.findPreference(settingsActivity.getString(keyResId));
    }

    void configureDeveloper(PreferenceScreen screen) {
        // The listener is built first and holds the entry, so the next line registers it on that
        // same entry.
        SettingsActivity$DeveloperPreferenceScreen$1 clientApplicationListener = new SettingsActivity$DeveloperPreferenceScreen$1(this, find(screen, StringResources.pref_client_application));
        clientApplicationListener.clientApplication.setOnPreferenceClickListener(clientApplicationListener);
        // No dialog exists yet, so null is passed; this runs the dismiss step once before the
        // first click.
        new SettingsActivity$DeveloperPreferenceScreen$1$1(clientApplicationListener).onDismiss(null);

        SettingsActivity$DeveloperPreferenceScreen$2 a2aServerUrlListener = new SettingsActivity$DeveloperPreferenceScreen$2(this, find(screen, StringResources.pref_a2a_server_url));
        a2aServerUrlListener.a2aServerUrlPref.setOnPreferenceClickListener(a2aServerUrlListener);
        new SettingsActivity$DeveloperPreferenceScreen$2$1(a2aServerUrlListener).onDismiss(null);

        SettingsActivity$DeveloperPreferenceScreen$3 seamlessWupListener = new SettingsActivity$DeveloperPreferenceScreen$3(this, find(screen, StringResources.pref_seamless_wup));
        seamlessWupListener.seamlessWup.setOnPreferenceClickListener(seamlessWupListener);
        new SettingsActivity$DeveloperPreferenceScreen$3$1(seamlessWupListener).onDismiss(null);

        SettingsActivity$DeveloperPreferenceScreen$7 opusCodecListener = new SettingsActivity$DeveloperPreferenceScreen$7(this, find(screen, StringResources.pref_opus_codec));
        opusCodecListener.opusCodec.setOnPreferenceClickListener(opusCodecListener);
        new SettingsActivity$DeveloperPreferenceScreen$7$1(opusCodecListener).onDismiss(null);

        // This listener receives the screen itself rather than a single entry.
        SettingsActivity$DeveloperPreferenceScreen$17 dictationTypes = new SettingsActivity$DeveloperPreferenceScreen$17(this, screen);
        find(screen, StringResources.pref_dictation_types).setOnPreferenceClickListener(dictationTypes);
        new SettingsActivity$DeveloperPreferenceScreen$17$1(dictationTypes).onDismiss(null);
        // These two entries get no up-front dismiss call; $18 and $19 read the stored value each
        // time their dialog opens.
        find(screen, StringResources.pref_dictation_type_for_dialog).setOnPreferenceClickListener(new SettingsActivity$DeveloperPreferenceScreen$18(this));
        find(screen, StringResources.pref_dictation_type_for_dictation).setOnPreferenceClickListener(new SettingsActivity$DeveloperPreferenceScreen$19(this));
    }
}
