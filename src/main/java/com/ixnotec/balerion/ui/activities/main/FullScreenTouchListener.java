package com.ixnotec.balerion.ui.activities.main;

import android.view.MotionEvent;
import android.view.View;

import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;

/**
 * Touches on the layer outside the panel hide the prompt with animation. Returning false lets the
 * touch still reach the views below.
 */
class FullScreenTouchListener implements View.OnTouchListener {
    final FeedbackAccuracyCheckNotification notification;

    FullScreenTouchListener(FeedbackAccuracyCheckNotification paramFeedbackAccuracyCheckNotification) {
        this.notification = paramFeedbackAccuracyCheckNotification;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        this.notification._activity.getMainActivityExtension();
        MainActivityExtension.hideAccuracyCheckNotification(true);
        return false;
    }
}
