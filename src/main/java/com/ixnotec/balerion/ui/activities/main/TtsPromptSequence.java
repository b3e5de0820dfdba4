/*
 * Speaks one prompt per run, and the index field is the state that TtsPromptListener advances
 * between runs. Each run installs a new listener on the helper, then speaks audio[index].prompt.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.androidcore.base.configuration.TtsPromptAudioResources;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;

final class TtsPromptSequence implements Runnable {

    final TtsHelper ttsHelper;
    final TtsPromptAudioResources[] audio;
    final MainActivity mainActivity;
    int index;


    TtsPromptSequence(TtsHelper ttsHelper, TtsPromptAudioResources[] prompts, MainActivity mainActivity) {
        this.ttsHelper = ttsHelper;
        this.audio = prompts;
        this.mainActivity = mainActivity;
        this.index = 0;
    }


    public void run() {
        ttsHelper.setTtsListener(new TtsPromptListener(this));
        ttsHelper.speak(audio[index].prompt, true, false, false, null);
    }


    // called by TtsPromptListener
    Runnable setIndex(int index) {
        this.index = index;
        return this;
    }

}
