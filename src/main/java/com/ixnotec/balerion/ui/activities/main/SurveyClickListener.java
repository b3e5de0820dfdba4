/*
 * Handles the answer buttons of a survey offer. The neutral button accepts: it logs the step and
 * opens the survey URL from string resources in a browser through BrowserLauncher. Any other
 * button only logs a refusal, with no further dialog. Both paths then post a V2 user-feedback
 * event of request type SurveyMonkey with yes or no.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.DialogInterface;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2UserFeedbackEvent$AcceptedType;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2UserFeedbackEvent$RequestType;
import com.ixnotec.balerion.events.analyticsV2.UserFeedbackEventBuilder;
import com.ixnotec.balerion.ui.launcher.BrowserLauncher;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.ResourceUtil;

class SurveyClickListener implements DialogInterface.OnClickListener {

    final DialogHelper helper;

    SurveyClickListener(DialogHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the neutral button means yes; the positive and negative buttons both take the
        // refusal branch.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            AnalyticsLogger.logEvent("requesting_app_survey",
                    IAnalyticsEvent$LoggingType.APP_FEEDBACK_REQUEST,
                    new String[]{"step",
                    "request accepted"});
            String targetString = ResourceUtil.getString(helper.activity, StringResources.survey_monkey_page_url);
            new BrowserLauncher(helper.activity).setUrl(targetString).run();
            DebugLog.info(this, "App survey: redirecting to survey monkey page at: " + targetString);
        } else {
            AnalyticsLogger.logEvent("requesting_app_survey", IAnalyticsEvent$LoggingType.APP_FEEDBACK_REQUEST, new String[]{"step", "request denied"});
        }

        // Uses the same test again so that the V2 event records yes or no for both branches.
        final boolean accepted = (which == DialogInterface.BUTTON_NEUTRAL);
        EventBus.post(new UserFeedbackEventBuilder().
                setRequestType(AnalyticsV2UserFeedbackEvent$RequestType.SurveyMonkey).
                setAcceptedType((accepted ? AnalyticsV2UserFeedbackEvent$AcceptedType.yes :
                        AnalyticsV2UserFeedbackEvent$AcceptedType.no)).
                build());
    }
}
