package com.ixnotec.balerion.ui.activities.locationsharing;

/**
 * Handles the offer popup's events: the offer to show.
 */
class LSSubscribePopupActivity$EventHandler {
    final LSSubscribePopupActivity activity;

    LSSubscribePopupActivity$EventHandler(LSSubscribePopupActivity activity) {
        this.activity = activity;
    }

    void showOffer() {
        activity.handler().post(new LSSubscribePopupActivity$EventHandler$1(this));
    }
}
