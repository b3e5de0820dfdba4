package com.ixnotec.balerion.ui.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.events.nativeapp.INativeAppLaunchRequestEvent.LaunchType;
import com.ixnotec.balerion.events.nativeapp.NativeAppLaunchRequestBuilder;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.util.EventBus;

/**
 * Event handler for video thumbnail. When video thumbnail is clicked, the view is logged and the video url is launched.
 */
class VideoClickListener implements OnClickListener {
    final OldHelpPage page;

    VideoClickListener(OldHelpPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        // Logs the view before launching, so the event is recorded even if the launch fails.
        AnalyticsLogger.logEvent("HelpVideoViewed", IAnalyticsEvent$LoggingType.EVENT, "topic", page._item.typeKey());

        // Posts a URL launch request instead of opening the video directly; the listener is
        // attached only when videoUrl is non-empty.
        EventBus.post(new NativeAppLaunchRequestBuilder().setLaunchType(LaunchType.URL).setUrl(page._item.videoUrl).build());
    }
}
