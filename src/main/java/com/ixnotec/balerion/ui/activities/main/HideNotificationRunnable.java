/*
 * Delayed task that handleYes and handleNo post five seconds after an answer; it asks
 * MainActivityExtension for an animated hide of the panel.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;

class HideNotificationRunnable implements Runnable {
    final FeedbackAccuracyCheckNotification notification;

    HideNotificationRunnable(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        MainActivityExtension.hideAccuracyCheckNotification(true);
    }
}
