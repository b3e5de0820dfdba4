/*
 * Turns each media-button broadcast into one PRESSED or RELEASED event on the EventBus, after
 * logging the intent it received.
 */
package com.ixnotec.balerion.logic.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.ixnotec.balerion.events.other.IMediaButtonStateChangedEvent$State;
import com.ixnotec.balerion.events.other.MediaButtonStateEvent;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

/**
 * Receives the presses of a headset's or dock's media button and posts them as
 * MediaButtonStateEvents.
 */
public class RemoteControlDockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debug(this, "media button: " + intent);
        KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
        // Auto-repeats are dropped, so holding the button yields a single press. An intent without
        // a KeyEvent posts nothing.
        if (key != null && key.getRepeatCount() == 0) {
            // Any action other than ACTION_DOWN, such as ACTION_UP, counts as released.
            EventBus.post(new MediaButtonStateEvent(key.getAction() == KeyEvent.ACTION_DOWN
                    ? IMediaButtonStateChangedEvent$State.PRESSED : IMediaButtonStateChangedEvent$State.RELEASED));
        }
    }
}
