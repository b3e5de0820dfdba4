/*
 * Runnable that, when run, calls SettingsExtension.updateSettings for the listener's extension,
 * passing null and false.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class SettingsExtensionRefreshTask1 implements Runnable {
    final SettingsExtensionCallback listener;

    SettingsExtensionRefreshTask1(SettingsExtensionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SettingsExtension.updateSettings(this.listener.extension, null, false);
    }
}
