/*
 * Fills the location-sharing screen from the LocationSharingManager: two multi-check pickers list
 * the subscriber and subscribed peers, and each picker gets a closing listener that acts on the
 * checked peers and then refills the picker from the manager. The stop-all and info rows get click
 * handlers. picker finds a picker again by its key, which lets the listeners refresh it later, and
 * showPeers rebuilds a picker's entries, entry values and summary from a peer map each time it is
 * called.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.preference.PreferenceScreen;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.locationsharing.LocationSharingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The location-sharing screen: pick the peers to stop sharing with, in either direction; stop
 * all sharing; read what sharing means.
 */
class SettingsActivity$LocationSharingPreferenceScreen {
    final SettingsActivity settingsActivity;

    SettingsActivity$LocationSharingPreferenceScreen(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    void configureLocationSharing(PreferenceScreen screen) {
        // The manager is read once here, and both peer maps are taken as they stand at configure
        // time.
        LocationSharingManager manager = settingsActivity._locationSharingManager.get();
        ListPreferenceCheckOnClosing subscribers = picker(screen, StringResources.pref_show_subscribers);
        showPeers(subscribers, manager.getSubscribers());
        // The listener keeps the screen so that, on closing, it can find this picker again through
        // picker and refill it.
        subscribers.setListener(new SettingsActivity$LocationSharingPreferenceScreen$1(this, screen));
        ListPreferenceCheckOnClosing subscribed = picker(screen, StringResources.pref_show_subscribed);
        showPeers(subscribed, manager.getSubscribed());
        subscribed.setListener(new SettingsActivity$LocationSharingPreferenceScreen$2(this, screen));
        screen.findPreference(settingsActivity.getString(StringResources.pref_stop_sharing_all)).setOnPreferenceClickListener(new SettingsActivity$LocationSharingPreferenceScreen$6(this));
        screen.findPreference(settingsActivity.getString(StringResources.pref_location_sharing_info)).setOnPreferenceClickListener(new SettingsActivity$LocationSharingPreferenceScreen$4(this));
    }

    /**
     * The cast requires the XML to declare this key as a ListPreferenceCheckOnClosing; any other
     * preference type throws ClassCastException here.
     */
    ListPreferenceCheckOnClosing picker(PreferenceScreen screen, int keyResId) {
        return (ListPreferenceCheckOnClosing) screen.findPreference(settingsActivity.getString(keyResId));
    }

    /** The picker offers its check-all row, then each peer by name; its summary counts them. */
    void showPeers(ListPreferenceCheckOnClosing picker, Map<String, String> peers) {
        List<CharSequence> entries = new ArrayList<>();
        List<CharSequence> values = new ArrayList<>();
        // Entry 0 is read back from the picker's current arrays and written again at index 0, so
        // it survives every refill; the XML must supply at least one entry or this indexing
        // throws.
        entries.add(picker.getEntries()[0]);
        values.add(picker.getEntryValues()[0]);
        // Each map key becomes an entry value and its map value the shown text, in the map's
        // iteration order; for example {p1 → Name1} gives entries [row 0, Name1] and values [value
        // 0, p1].
        for (Map.Entry<String, String> peer : peers.entrySet()) {
            entries.add(peer.getValue());
            values.add(peer.getKey());
        }
        picker.setEntries(entries.toArray(new CharSequence[0]));
        picker.setEntryValues(values.toArray(new CharSequence[0]));
        // The count is the map's size, so the extra row 0 is not counted: three peers give a
        // summary of 3.
        picker.setSummary(generatePeersSummary(settingsActivity._context, peers.size()));
    }

    /**
     * Zero takes the none string; any other count is formatted into pref_str_peers_count, so 2
     * gives that string filled with 2.
     */
    CharSequence generatePeersSummary(Context context, int numPeers) {
        return numPeers == 0 ? context.getString(StringResources.pref_str_peers_none)
                : context.getString(StringResources.pref_str_peers_count, numPeers);
    }
}
