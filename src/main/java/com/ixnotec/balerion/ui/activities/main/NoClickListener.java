/*
 * Click handler for the panel's No button: logs a "no" answer, sets logSent so a later hide won't
 * log "none", then shows the confirmation.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.View;

class NoClickListener implements View.OnClickListener {
    final FeedbackAccuracyCheckNotification notification;

    NoClickListener(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        this.notification.logEvent("no");
        this.notification.logSent = true;
        this.notification.handleNo(view);
    }
}
