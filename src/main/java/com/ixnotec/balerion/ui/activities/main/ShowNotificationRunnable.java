/*
 * Task that show() posts with a 500 ms delay; it attaches and animates the panel into the
 * full-screen layer already added.
 */
package com.ixnotec.balerion.ui.activities.main;

class ShowNotificationRunnable implements Runnable {
    final FeedbackAccuracyCheckNotification notification;

    ShowNotificationRunnable(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        this.notification.showNotificationPanel(this.notification.getContext());
    }
}
