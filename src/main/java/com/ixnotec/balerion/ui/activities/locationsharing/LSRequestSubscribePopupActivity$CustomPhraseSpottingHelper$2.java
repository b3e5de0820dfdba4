/*
 * PhraseSpottingCallback that, when run, posts a secondary-button click to the activity's handler
 * rather than clicking directly. The click therefore runs on the thread that handler serves, not
 * on the thread that invoked the callback.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;

class LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2 implements PhraseSpottingCallback
{
    final LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper helper;
    
    LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2(final LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper helper) {
        this.helper = helper;
    }
    
    public void run() {
        this.helper.activity.handler().post(new LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2$1(this));
    }
}
