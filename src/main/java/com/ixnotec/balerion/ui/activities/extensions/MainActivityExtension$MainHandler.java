/*
 * Handler that passes each message to the extension's static handleMessage.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MainActivityExtension$MainHandler extends Handler {

    /**
     * A weak reference, so queued messages do not keep the extension alive.
     */
    private final WeakReference<MainActivityExtension> _mainRef;

    MainActivityExtension$MainHandler(MainActivityExtension mainactivityextension) {
        _mainRef = new WeakReference<MainActivityExtension>(mainactivityextension);
    }

    @Override
    public void handleMessage(Message message) {
        MainActivityExtension mainactivityextension = _mainRef.get();
        // Once the extension has been collected, messages are dropped.
        if (mainactivityextension != null)
            MainActivityExtension.handleMessage(mainactivityextension, message);
    }
}
