/*
 * Holds dagger Lazy handles to the network status, settings, Facebook and sync engine managers for
 * the activity it is attached to. Each manager is only produced on the first get() of its handle.
 * The constructor only passes the extension's name and parent activity to ActivityExtension.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.logic.webapi.facebook.FacebookManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.Lazy;

/**
 * Gives the screen the managers of the user's Facebook account.
 */
public class FacebookAPIExtension extends ActivityExtension {
    Lazy<NetworkStatusManager> _networkStatusManager;
    Lazy<SettingsManager> _settingsManager;
    Lazy<FacebookManager> _facebookManager;
    Lazy<SyncEngineManager> _syncEngineManager;

    public FacebookAPIExtension(Activity parent) {
        super("FacebookAPIExtension", parent);
    }
}
