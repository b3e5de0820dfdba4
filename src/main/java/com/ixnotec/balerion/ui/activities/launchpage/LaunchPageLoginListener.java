package com.ixnotec.balerion.ui.activities.launchpage;

import android.view.View;

/**
 * The launch page's Facebook button.
 */
class LaunchPageLoginListener implements View.OnClickListener {
    final LaunchPageActivity activity;

    LaunchPageLoginListener(LaunchPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LaunchPageActivity.performAction(activity, LaunchPageActivity.ACTION_LOGIN_CLICKED);
    }

    /** Signs in to Facebook, unless the network is down, telling the launch page how it went. */
    void login() {
        activity._facebookManager.get().login(activity, new LaunchPageFacebookLoginCallback(this,
                !activity._networkStatusManager.get().isNetworkAvailable(), activity._facebookManager.get().getAccessToken()));
    }
}
