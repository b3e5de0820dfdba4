/*
 * Consumes every touch on the panel itself, so those touches stop there and never reach the
 * full-screen layer's listener, which would hide it.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.MotionEvent;
import android.view.View;

class NotificationPanelTouchListener implements View.OnTouchListener {
    final FeedbackAccuracyCheckNotification notification;

    NotificationPanelTouchListener(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
