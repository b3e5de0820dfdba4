package com.ixnotec.balerion.ui.activities.locationsharing;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;

/**
 * Told when the popup's prompt has been read out: the popup then listens for its phrases.
 */
class LSPopupActivity$2 implements PhraseSpottingCallback {
    final LSPopupActivity activity;

    LSPopupActivity$2(LSPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler().post(new LSPopupActivity$2$1(this));
    }
}
