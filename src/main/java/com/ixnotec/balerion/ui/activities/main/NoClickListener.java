package com.ixnotec.balerion.ui.activities.main;

import android.view.View;

/**
 * Logs before setting logSent, so a later hide() does not add a "none" entry.
 */
class NoClickListener implements View.OnClickListener {
    final FeedbackAccuracyCheckNotification notification;

    NoClickListener(FeedbackAccuracyCheckNotification paramFeedbackAccuracyCheckNotification) {
        this.notification = paramFeedbackAccuracyCheckNotification;
    }

    @Override
    public void onClick(View paramView) {
        this.notification.logEvent("no");
        this.notification.logSent = true;
        this.notification.handleNo(paramView);
    }
}
