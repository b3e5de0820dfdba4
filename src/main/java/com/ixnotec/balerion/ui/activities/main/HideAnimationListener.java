/*
 * Hide-animation callback for the accuracy-check panel: when the slide-out ends it sets isHiding
 * again, so isShowing stays false, and schedules RemovePanelRunnable 200 ms later to detach the
 * views.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.os.Handler;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final FeedbackAccuracyCheckNotification notification;

    HideAnimationListener(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    public void onAnimationEnd(Animation animation) {
        this.notification.isHiding = true;
        new Handler().postDelayed(new RemovePanelRunnable(this), 200L);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
