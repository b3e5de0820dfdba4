/*
 * PhraseSpottingCallback that, when run, does not click directly but posts a primary-button click
 * to the activity's handler. The click then happens on the thread that handler serves, not on
 * whichever thread invoked the callback.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;

class LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$1 implements PhraseSpottingCallback
{
    final LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper helper;
    
    LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$1(final LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper helper) {
        this.helper = helper;
    }
    
    public void run() {
        this.helper.activity.handler().post(new LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$1$1(this));
    }
}
