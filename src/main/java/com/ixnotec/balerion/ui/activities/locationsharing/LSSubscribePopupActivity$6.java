package com.ixnotec.balerion.ui.activities.locationsharing;

import android.content.DialogInterface;

/**
 * Once the popup's dialog is shown, reports that a peer's offer to share their location came up.
 */
class LSSubscribePopupActivity$6 implements DialogInterface.OnShowListener {
    final LSSubscribePopupActivity activity;

    LSSubscribePopupActivity$6(LSSubscribePopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        activity.handler().post(new LSSubscribePopupActivity$6$1(this));
    }
}
