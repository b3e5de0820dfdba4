/*
 * Answers the follow-request popup by voice. The helper listens for two phrase groups, allow and
 * deny. Each spotted phrase is mapped back to its group's resource id. On a match, the popup is
 * marked as touched by the user before the matching answer runs.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.content.Context;

import com.ixnotec.balerion.ResourceIds;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.PhraseSpotterHelper;

/**
 * Listens for the request popup's answers: the allow phrases press the primary button, the deny
 * phrases the secondary one.
 */
class LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper extends PhraseSpotterHelper {
    final LSRequestSubscribePopupActivity activity;

    LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper(LSRequestSubscribePopupActivity activity, Context context, SettingsManager settings) {
        super(context, settings);
        this.activity = activity;
        setup(context, new int[]{ResourceIds.wake_up_phrases_allow, ResourceIds.wake_up_phrases_deny});
    }

    @Override
    public void onPhraseWakeup(String phrase, long timeStamp) {
        // A phrase that maps to neither id falls through both branches: no interaction is recorded
        // and no answer runs.
        int phraseResId = _phraseSpottingSynonymMapper.findResourceId(phrase);
        if (phraseResId == ResourceIds.wake_up_phrases_allow) {
            activity.setUserInteractionDetected();
            new LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$1(this).run();
        } else if (phraseResId == ResourceIds.wake_up_phrases_deny) {
            activity.setUserInteractionDetected();
            new LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2(this).run();
        }
    }
}
