package com.ixnotec.balerion.ui.activities.popup;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the incoming-message popup's message handling on the main thread.
 */
class IncomingMessageHandler extends Handler {
    final IncomingMessagePopupActivity activity;

    IncomingMessageHandler(IncomingMessagePopupActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
