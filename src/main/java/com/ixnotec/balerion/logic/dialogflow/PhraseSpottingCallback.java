package com.ixnotec.balerion.logic.dialogflow;

/**
 * What to do next once a prompt has been spoken or a phrase has been heard.
 */
public interface PhraseSpottingCallback {
    void run();
}
