package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.webapi.twitter.TwitterError;
import com.ixnotec.balerion.util.background.BackgroundJob;

/**
 * On the worker thread: asks Twitter for the authorization page, then, on the main thread, opens
 * it or reports why there is none.
 */
class FakeTwitterActivity$2 extends BackgroundJob {
    final FakeTwitterActivity activity;
    final FakeTwitterActivity.ITwitterLoginListener listener;

    FakeTwitterActivity$2(FakeTwitterActivity activity, FakeTwitterActivity.ITwitterLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        String authUrl = null;
        String errorMsg = null;
        try {
            authUrl = activity._webApiManager._twitter.getAuthorizationUrl();
        } catch (TwitterError e) {
            errorMsg = e.getMessage();
        }
        activity.runOnUiThread(new FakeTwitterActivity$2$1(this, authUrl, errorMsg));
    }
}
