package com.ixnotec.balerion.ui.activities.extensions;

import android.content.SharedPreferences;

/**
 * Told of each change of the settings; the extension applies them on its handler.
 */
class SettingsExtensionCallback implements SharedPreferences.OnSharedPreferenceChangeListener {
    final SettingsExtension extension;

    SettingsExtensionCallback(SettingsExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        extension._handler.post(new SettingsExtensionRefreshTask1(this));
    }
}
