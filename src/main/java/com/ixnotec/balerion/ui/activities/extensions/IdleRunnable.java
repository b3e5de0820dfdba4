/*
 * Queued by scheduleCheck on the idle queue when there is no conditional prompt; when run, it
 * forces the accuracy-check decision.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class IdleRunnable implements Runnable {
    final AccuraccyCheckNotificationHelper helper;

    IdleRunnable(AccuraccyCheckNotificationHelper accuraccyCheckNotificationHelper) {
        this.helper = accuraccyCheckNotificationHelper;
    }

    @Override
    public void run() {
        this.helper.determineIfShouldShow(true);
    }
}
