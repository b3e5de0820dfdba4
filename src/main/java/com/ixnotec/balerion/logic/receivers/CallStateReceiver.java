package com.ixnotec.balerion.logic.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the phone's call state and passes it to its listeners; one is registered at a time.
 */
public class CallStateReceiver extends BroadcastReceiver {
    private static CallStateReceiver _registered;
    private final List<CallCounter> _listeners = new CopyOnWriteArrayList<>();

    public static synchronized CallStateReceiver register(Context context) {
        if (_registered == null) {
            _registered = new CallStateReceiver();
            context.getApplicationContext().registerReceiver(_registered,
                    new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), Context.RECEIVER_EXPORTED);
        }
        return _registered;
    }

    public static synchronized void unregister(Context context) {
        if (_registered != null) {
            context.getApplicationContext().unregisterReceiver(_registered);
            _registered = null;
        }
    }

    public void addListener(CallCounter listener) {
        _listeners.add(listener);
    }

    public void removeListener(CallCounter listener) {
        _listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        for (CallCounter listener : _listeners) {
            listener.onCallStateChanged(state);
        }
    }
}
