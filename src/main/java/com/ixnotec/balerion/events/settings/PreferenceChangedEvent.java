package com.ixnotec.balerion.events.settings;

/**
 * Asks for the boolean preference named by a string resource to be turned over; it is its own
 * builder.
 */
public class PreferenceChangedEvent {
    private int _preferenceId;

    public PreferenceChangedEvent setPreferenceId(int preferenceId) {
        _preferenceId = preferenceId;
        return this;
    }

    public int getPreferenceId() {
        return _preferenceId;
    }

    public PreferenceChangedEvent build() {
        return this;
    }
}
