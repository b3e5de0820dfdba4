/*
 * Advances a TtsPromptSequence: each time speech ends, it posts the sequence again two seconds
 * later with the next index, until the last prompt has played.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.logic.dialogflow.TtsHelper$TtsListenerStatus;
import com.ixnotec.balerion.logic.dialogflow.TtsListener;
import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;

class TtsPromptListener implements TtsListener {

    final TtsPromptSequence sequence;


    TtsPromptListener(TtsPromptSequence sequence) {
        this.sequence = sequence;
    }


    // No-op
    @Override
    public void onTtsEnergyLevelAvailable(float level) {}


    @Override
    public void ttsEnded(TtsHelper$TtsListenerStatus status) {
        // With 3 prompts, ending index 0 or 1 schedules the next one; ending index 2 gives 3 < 3,
        // so the chain stops. It also stops when no handler exists.
        if (sequence.index + 1 < sequence.audio.length) {
            if (MainActivityExtension.getHandler() != null) {
                MainActivityExtension.getHandler().postDelayed(sequence.setIndex(sequence.index + 1), 2000);
            }
        }
    }


    // No-op
    @Override
    public void ttsStarted() {}

}
