/*
 * Handles the answer to the app rating prompt. The neutral button accepts: the step is logged, the
 * launch is reported to ExternalAppLaunchManager, and the URI is opened with ACTION_VIEW on the
 * helper's activity. Any other button counts as a refusal, which is logged and followed by the
 * survey dialog from DialogHelper. Either way, a V2 user-feedback event of type GooglePlayStore is
 * then posted with yes or no.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixnotec.androidcore.base.unpublished.analytics.externalapplaunch.ExternalAppLaunchManager;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2UserFeedbackEvent$AcceptedType;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2UserFeedbackEvent$RequestType;
import com.ixnotec.balerion.events.analyticsV2.UserFeedbackEventBuilder;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

class AppReviewClickListener implements DialogInterface.OnClickListener {
    final DialogHelper helper;
    final Uri uri;

    AppReviewClickListener(DialogHelper helper, Uri uri) {
        this.helper = helper;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the neutral button means acceptance, so the positive and negative buttons both take
        // the refusal branch.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            AnalyticsLogger.logEvent("requesting_app_review",
                    IAnalyticsEvent$LoggingType.APP_FEEDBACK_REQUEST,
                    new String[]{"step",
                    "request accepted"});

            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The launch is reported before startActivity, so it is logged even when no app can
            // open the URI.
            ExternalAppLaunchManager.getInstance().sendLog(intent, null);

            try {
                helper.activity.startActivity(intent);
                DebugLog.info(this, "App rating: redirecting to market at: " + uri);
            } catch (ActivityNotFoundException e) {
                DebugLog.error(this, "App rating: no app opens " + uri, e);
            }
        } else {
            AnalyticsLogger.logEvent("requesting_app_review",
                    IAnalyticsEvent$LoggingType.APP_FEEDBACK_REQUEST,
                    new String[]{"step",
                    "request denied"});
            // Refusing the rating leads straight into the survey offer.
            helper.displaySurveyDialog();
        }

        final boolean accepted = (which == DialogInterface.BUTTON_NEUTRAL);
        EventBus.post(new UserFeedbackEventBuilder().
                setRequestType(AnalyticsV2UserFeedbackEvent$RequestType.GooglePlayStore).
                setAcceptedType((accepted ? AnalyticsV2UserFeedbackEvent$AcceptedType.yes :
                        AnalyticsV2UserFeedbackEvent$AcceptedType.no)).
                build());
    }
}
