/*
 * Reacts to the three outcomes of a Facebook login started from the launch page. Each handler
 * calls the superclass handler first, writes a debug log line, logs an "oobe" analytics event
 * tagged "fblogin", and records a status on the activity's install-event builder. Cancel and
 * failure both mark FAILURE, clear the Facebook session and reset the in-progress flag; success
 * marks SUCCESS, calls setFacebookLoginSucceeded with false, resets the in-progress flag and then
 * performs ACTION_LOGIN_CLICKED. All of this state lives on loginListener.activity.
 */
package com.ixnotec.balerion.ui.activities.launchpage;

import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2InstallEvent$StatusType;
import com.ixnotec.balerion.logic.webapi.facebook.FacebookLoginCallback;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.util.DebugLog;

class LaunchPageFacebookLoginCallback extends FacebookLoginCallback {
    final LaunchPageLoginListener loginListener;

    /**
     * connectFailed and currentAccessToken go straight to FacebookLoginCallback; this class keeps
     * only the listener, whose activity field every handler reads.
     */
    LaunchPageFacebookLoginCallback(LaunchPageLoginListener loginListener, boolean connectFailed, String currentAccessToken) {
        super(connectFailed, currentAccessToken);
        this.loginListener = loginListener;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // Logs whether the network was available when the user cancelled.
        DebugLog.log(this.loginListener.activity, "fb cancel: isNetworkAvailable=" + this.loginListener.activity._networkStatusManager.get().isNetworkAvailable());
        AnalyticsLogger.logEvent("oobe", IAnalyticsEvent$LoggingType.USER_ACTION, new String[]{"fblogin", "canceled"});
        this.loginListener.activity._analyticsV2InstallEventBuilder.setStatus(AnalyticsV2InstallEvent$StatusType.FAILURE);
        this.loginListener.activity.clearFacebookSession();
        LaunchPageActivity.setFacebookLoginInProgress(this.loginListener.activity, false);
    }

    @Override
    public void onFailure() {
        super.onFailure();
        DebugLog.log(this.loginListener.activity, "fb failure: isNetworkAvailable=" + this.loginListener.activity._networkStatusManager.get().isNetworkAvailable());
        AnalyticsLogger.logEvent("oobe", IAnalyticsEvent$LoggingType.USER_ACTION, new String[]{"fblogin", "error"});
        this.loginListener.activity._analyticsV2InstallEventBuilder.setStatus(AnalyticsV2InstallEvent$StatusType.FAILURE);
        this.loginListener.activity.clearFacebookSession();
        LaunchPageActivity.setFacebookLoginInProgress(this.loginListener.activity, false);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        DebugLog.log(this.loginListener.activity, "fb success");
        AnalyticsLogger.logEvent("oobe", IAnalyticsEvent$LoggingType.USER_ACTION, new String[]{"fblogin", "success"});
        this.loginListener.activity._analyticsV2InstallEventBuilder.setStatus(AnalyticsV2InstallEvent$StatusType.SUCCESS);
        LaunchPageActivity.setFacebookLoginSucceeded(this.loginListener.activity, false);
        LaunchPageActivity.setFacebookLoginInProgress(this.loginListener.activity, false);
        // Runs last, so the activity already has its in-progress flag cleared when the login
        // action is performed.
        LaunchPageActivity.performAction(this.loginListener.activity, LaunchPageActivity.ACTION_LOGIN_CLICKED);
    }
}
