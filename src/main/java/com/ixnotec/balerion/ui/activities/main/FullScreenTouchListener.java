/*
 * Touch handler for the full-screen layer: any touch asks MainActivityExtension for an animated
 * hide of the accuracy-check panel, and returning false leaves the event unconsumed.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.MotionEvent;
import android.view.View;

import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;

class FullScreenTouchListener implements View.OnTouchListener {
    final FeedbackAccuracyCheckNotification notification;

    FullScreenTouchListener(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MainActivityExtension.hideAccuracyCheckNotification(true);
        return false;
    }
}
