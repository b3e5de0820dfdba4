/*
 * Does the same deferred work as SettingsExtensionRefreshTask1: on run it passes the listener's
 * extension, null and false to SettingsExtension.updateSettings.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class SettingsExtensionRefreshTask2 implements Runnable {
    final SettingsExtensionCallback listener;

    SettingsExtensionRefreshTask2(SettingsExtensionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SettingsExtension.updateSettings(this.listener.extension, null, false);
    }
}
