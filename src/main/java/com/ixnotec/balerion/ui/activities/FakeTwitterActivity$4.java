package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.webapi.twitter.TwitterManager;
import com.ixnotec.balerion.util.background.BackgroundJob;

/**
 * After sign-in, on the worker thread: follows the assistant's account, then checks the stored
 * token and reports the outcome to the listener, or to the null listener when there is none.
 */
class FakeTwitterActivity$4 extends BackgroundJob {
    final FakeTwitterActivity this$0;
    final FakeTwitterActivity.ITwitterLoginListener val$listener;
    final FakeTwitterActivity.ITwitterLoginListener val$nullListener;

    FakeTwitterActivity$4(FakeTwitterActivity activity, FakeTwitterActivity.ITwitterLoginListener listener,
            FakeTwitterActivity.ITwitterLoginListener nullListener) {
        this$0 = activity;
        val$listener = listener;
        val$nullListener = nullListener;
    }

    @Override
    public void run() {
        TwitterManager twitter = this$0._webApiManager._twitter;
        twitter.follow(new FakeTwitterActivity$4$1(this));
        twitter.checkToken(new FakeTwitterActivity$4$2(this));
    }
}
