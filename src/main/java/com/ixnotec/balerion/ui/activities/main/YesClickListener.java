/*
 * Click handler for the panel's Yes button: logs a "yes" answer, sets logSent so a later hide
 * won't log "none", then shows the confirmation.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.View;

class YesClickListener implements View.OnClickListener {
    final FeedbackAccuracyCheckNotification notification;

    YesClickListener(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        this.notification.logEvent("yes");
        this.notification.logSent = true;
        this.notification.handleYes(view);
    }
}
