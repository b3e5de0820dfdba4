package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

/**
 * Tells its listener when the screen, while in front, has seen no activity for its timeout; each
 * poke starts the wait again.
 */
public class ActivityTimeoutExtension extends ActivityExtension {
    private final Handler _handler = new Handler(Looper.getMainLooper());
    private final long _timeoutMillis;
    private final ActivityTimeoutExtension$Listener _listener;
    private final Runnable _timeout;
    private boolean _resumed;

    public ActivityTimeoutExtension(Activity parent, long timeoutMillis, ActivityTimeoutExtension$Listener listener) {
        super("ActivityTimeoutExtension", parent);
        _timeoutMillis = timeoutMillis;
        _listener = listener;
        _timeout = _listener::doAction;
    }

    /** Activity was seen: the timeout counts from now. */
    public void poke() {
        _handler.removeCallbacks(_timeout);
        if (_resumed) {
            _handler.postDelayed(_timeout, _timeoutMillis);
        }
    }

    @Override
    protected void onResume() {
        _resumed = true;
        poke();
    }

    @Override
    protected void onPause() {
        _resumed = false;
        poke();
    }
}
