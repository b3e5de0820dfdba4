package com.ixnotec.balerion.ui.services;

/**
 * Opens the app's settings.
 */
public interface SettingsMenuListener {
    void startClientSettings();
}
