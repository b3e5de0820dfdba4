package com.ixnotec.balerion.logic.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the phone's call state and passes it to its listeners; one is registered at a time,
 * shared by its users.
 */
public class CallStateReceiver extends BroadcastReceiver {
    private static CallStateReceiver _registered;
    private static Context _applicationContext;
    private static int _users;
    private final List<CallCounter> _listeners = new CopyOnWriteArrayList<>();

    /** The receiver, registered on the first call of the application; each call counts a user. */
    public static synchronized CallStateReceiver register(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (_registered == null || _applicationContext != applicationContext) {
            _registered = new CallStateReceiver();
            _applicationContext = applicationContext;
            _users = 0;
            applicationContext.registerReceiver(_registered, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), Context.RECEIVER_EXPORTED);
        }
        _users++;
        return _registered;
    }

    /** One user less; the last one unregisters the receiver. */
    public static synchronized void unregister(Context context) {
        if (_registered != null && --_users == 0) {
            _applicationContext.unregisterReceiver(_registered);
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
