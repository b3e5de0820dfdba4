package com.ixnotec.balerion.ui.activities.main;

import android.view.View;

/**
 * Logs before setting logSent, so a later hide() does not add a "none" entry.
 */
class YesClickListener implements View.OnClickListener {
    final FeedbackAccuracyCheckNotification notification;

    YesClickListener(FeedbackAccuracyCheckNotification paramFeedbackAccuracyCheckNotification) {
        this.notification = paramFeedbackAccuracyCheckNotification;
    }

    @Override
    public void onClick(View paramView) {
        this.notification.logEvent("yes");
        this.notification.logSent = true;
        this.notification.handleYes(paramView);
    }
}
