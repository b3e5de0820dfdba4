/*
 * Phrase spotting helper for template recording popups that registers the reply, send, cancel and
 * repeat wake-up phrase resources. For each spotted phrase it records user interaction on the
 * activity, then maps the phrase back to one of those resource ids.
 */
package com.ixnotec.balerion.ui.activities.popup;

import android.content.Context;

import com.ixnotec.balerion.ResourceIds;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.PhraseSpotterHelper;
import com.ixnotec.balerion.util.DebugLog;

class CustomPhraseSpottingHelper extends PhraseSpotterHelper {

  final TemplateRecordingPopupActivity activity;

  CustomPhraseSpottingHelper(TemplateRecordingPopupActivity activity, Context context, final SettingsManager settings) {
    super(context, settings);
    this.activity = activity;

    setup(context,
        new int[]{
            ResourceIds.wake_up_phrases_reply,
            ResourceIds.wake_up_phrases_send,
            ResourceIds.wake_up_phrases_cancel,
            ResourceIds.wake_up_phrases_repeat
        });
  }

  public void onPhraseWakeup(String phrase, long timeStamp) {
    // A null synonym mapper means no phrase can be mapped, so the phrase is logged and dropped
    // without marking user interaction.
    if (this._phraseSpottingSynonymMapper == null) {
      DebugLog.info(this, "Activity not created? discarding");
      return;
    }
    this.activity.setUserInteractionDetected();
    int phraseResId = this._phraseSpottingSynonymMapper.findResourceId(phrase);
    if (phraseResId == ResourceIds.wake_up_phrases_reply) {

    } else if (phraseResId == ResourceIds.wake_up_phrases_send) {

    } else if (phraseResId == ResourceIds.wake_up_phrases_cancel) {

    } else if (phraseResId == ResourceIds.wake_up_phrases_repeat) {
    }
  }
}
