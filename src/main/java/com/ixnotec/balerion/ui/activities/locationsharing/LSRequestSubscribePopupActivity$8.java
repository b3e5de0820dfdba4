package com.ixnotec.balerion.ui.activities.locationsharing;

import android.content.DialogInterface;

/**
 * Once the popup's dialog is shown, reports that a peer's request to follow the user came up.
 */
class LSRequestSubscribePopupActivity$8 implements DialogInterface.OnShowListener {
    final LSRequestSubscribePopupActivity activity;

    LSRequestSubscribePopupActivity$8(LSRequestSubscribePopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        activity.handler().post(new LSRequestSubscribePopupActivity$8$1(this));
    }
}
