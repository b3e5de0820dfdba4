package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.webapi.twitter.TwitterManager;
import com.ixnotec.balerion.util.background.BackgroundJob;

/**
 * After sign-in, on the worker thread: follows the assistant's account, then checks the stored
 * token and reports the outcome to the listener, or to the null listener when there is none.
 */
class FakeTwitterActivity$4 extends BackgroundJob {
    final FakeTwitterActivity activity;
    final FakeTwitterActivity.ITwitterLoginListener listener;
    final FakeTwitterActivity.ITwitterLoginListener nullListener;

    FakeTwitterActivity$4(FakeTwitterActivity activity, FakeTwitterActivity.ITwitterLoginListener listener,
            FakeTwitterActivity.ITwitterLoginListener nullListener) {
        this.activity = activity;
        this.listener = listener;
        this.nullListener = nullListener;
    }

    @Override
    public void run() {
        TwitterManager twitter = activity._webApiManager._twitter;
        twitter.follow(new FakeTwitterActivity$4$1(this));
        twitter.checkToken(new FakeTwitterActivity$4$2(this));
    }
}
