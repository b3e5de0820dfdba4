package com.ixnotec.balerion.ui.activities.locationsharing;

import android.content.DialogInterface;

/**
 * Once the popup's dialog is shown, reports that a location-sharing popup came up.
 */
class LSPopupActivity$3 implements DialogInterface.OnShowListener {
    final LSPopupActivity activity;

    LSPopupActivity$3(LSPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        activity.handler().post(new LSPopupActivity$3$1(this));
    }
}
