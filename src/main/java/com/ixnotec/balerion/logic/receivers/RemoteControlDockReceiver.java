package com.ixnotec.balerion.logic.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnotec.balerion.util.DebugLog;

/**
 * Receives the presses of a headset's or dock's media button.
 */
public class RemoteControlDockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debug(this, "media button: " + intent);
    }
}
