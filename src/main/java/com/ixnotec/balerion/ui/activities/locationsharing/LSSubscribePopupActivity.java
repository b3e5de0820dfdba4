/*
 * Keeps the offer from the intent and leaves showing its dialog to the event handler. The request
 * and the live-update box are read back through the package-level accessors. acceptShare posts an
 * acceptance event carrying the peer's name, number and the live-update choice.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.os.Bundle;
import android.widget.CheckBox;

import com.ixnotec.balerion.events.locationsharing.AcceptShareRequestBuilder;
import com.ixnotec.balerion.util.EventBus;

/**
 * A peer offers to share their location: Accept follows it (live, if the box is ticked),
 * Decline closes the popup.
 */
public class LSSubscribePopupActivity extends LSPopupActivity {
    private final LSSubscribePopupActivity$EventHandler _eventHandler = new LSSubscribePopupActivity$EventHandler(this);
    private Subscribe _request;
    CheckBox _liveUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _request = getIntent().getParcelableExtra(EXTRA_REQUEST);
        // Showing is posted to the activity's handler, so the dialog is built when that job runs,
        // not inside onCreate.
        _eventHandler.showOffer();
    }

    static Subscribe getRequest(LSSubscribePopupActivity activity) {
        return activity._request;
    }

    boolean getIsLiveUpdateEnabled() {
        return _liveUpdate.isChecked();
    }

    void acceptShare(String from, String phoneNumber, boolean liveUpdate) {
        EventBus.post(new AcceptShareRequestBuilder().setFrom(from).setPhoneNumber(phoneNumber).setLiveUpdate(liveUpdate).build());
    }
}
