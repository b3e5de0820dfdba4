/*
 * Queued by scheduleCheck on the TTS-finished queue when a conditional prompt exists; when run, it
 * forces the accuracy-check decision.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class TtsFinishedRunnable implements Runnable {
    final AccuraccyCheckNotificationHelper helper;

    TtsFinishedRunnable(AccuraccyCheckNotificationHelper accuraccyCheckNotificationHelper) {
        this.helper = accuraccyCheckNotificationHelper;
    }

    @Override
    public void run() {
        this.helper.determineIfShouldShow(true);
    }
}
