/*
 * At construction it registers one unexported broadcast receiver for screen-on and screen-off, and
 * each broadcast is passed to every listener on the matching list. Listeners join and leave in
 * pairs through addListeners and removeListeners. The copy-on-write lists let them be added or
 * removed while a broadcast is being delivered, without disturbing the loop.
 */
package com.ixnotec.balerion.logic.screenstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixnotec.balerion.ui.receipts.ReceiptListener;
import com.ixnotec.balerion.ui.receipts.ScreenOnListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of the screen: it tells its listeners when the screen goes on and off.
 */
public class ScreenStatusManager {
    private final Context _context;
    private final List<ScreenOnListener> _screenOnListeners = new CopyOnWriteArrayList<>();
    /**
     * Screen-off listeners take the ReceiptListener type, not a type of their own.
     */
    private final List<ReceiptListener> _screenOffListeners = new CopyOnWriteArrayList<>();

    public ScreenStatusManager(Context context) {
        _context = context;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two filtered actions arrive, so anything that is not screen-on is
                // treated as screen-off.
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    for (ScreenOnListener listener : _screenOnListeners) {
                        listener.onEvent();
                    }
                } else {
                    for (ReceiptListener listener : _screenOffListeners) {
                        listener.onEvent();
                    }
                }
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Listens to the screen going on and off; either listener may be null. */
    public void addListeners(ScreenOnListener screenOn, ReceiptListener screenOff) {
        // Null is skipped so the delivery loops never call a null listener.
        if (screenOn != null) {
            _screenOnListeners.add(screenOn);
        }
        if (screenOff != null) {
            _screenOffListeners.add(screenOff);
        }
    }

    /**
     * Removing null, or a listener that was never added, leaves a list unchanged, so either
     * argument may be null here too.
     */
    public void removeListeners(ScreenOnListener screenOn, ReceiptListener screenOff) {
        _screenOnListeners.remove(screenOn);
        _screenOffListeners.remove(screenOff);
    }
}
