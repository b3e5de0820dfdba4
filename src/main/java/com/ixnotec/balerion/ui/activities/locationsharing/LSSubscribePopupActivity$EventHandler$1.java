/*
 * Builds and shows the offer popup when the event handler's posted job runs. It reads the
 * Subscribe kept by the activity and creates the live-update check box, storing it on the
 * activity. It then hands the builder, the prompt with the peer's name and number, and the show
 * listener to the base popup's show.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.app.AlertDialog;
import android.widget.CheckBox;

import com.ixnotec.balerion.StringResources;

/**
 * Shows the offer's dialog: its text, the live-update box, Accept and Decline.
 */
class LSSubscribePopupActivity$EventHandler$1 implements Runnable {
    final LSSubscribePopupActivity$EventHandler eventHandler;

    LSSubscribePopupActivity$EventHandler$1(LSSubscribePopupActivity$EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void run() {
        LSSubscribePopupActivity activity = eventHandler.activity;
        Subscribe offer = LSSubscribePopupActivity.getRequest(activity);
        // getIsLiveUpdateEnabled reads this field, which stays null until this job has run.
        activity._liveUpdate = new CheckBox(activity);
        activity._liveUpdate.setText(StringResources.ls_live_update);
        activity.show(new AlertDialog.Builder(activity).setView(activity._liveUpdate)
                        .setPositiveButton(StringResources.ls_accept, new LSSubscribePopupActivity$EventHandler$1$1(this))
                        .setNegativeButton(StringResources.ls_decline, new LSSubscribePopupActivity$EventHandler$1$2(this)),
                activity.getString(StringResources.ls_subscribe, offer.getFrom(), offer.getPhoneNumber()),
                new LSSubscribePopupActivity$6(activity));
    }
}
