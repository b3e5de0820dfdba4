package com.ixnotec.balerion.logic.phrasespotter;

import com.ixnotec.androidcore.base.components.audio.IAudioControl;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Mode;

/**
 * A screen the wake-up phrase wakes. Its spotter (PhraseSpotterExtension) tells it each phrase it
 * hears: first that it was detected, then the wake-up itself, with the speech that followed the
 * phrase when the wake-up is seamless.
 */
public interface IActivityIsPhraseWakeable {
    enum IgnoreMode {
        MIC_BAR_VISIBLE,
        MIC_BAR_HIDDEN
    }

    boolean isNotReady();

    /** The spotter's mode; null leaves it to the settings. */
    IPSRequest$Mode getMode();

    /** The phrases that wake the screen; null for the user's wake-up word. */
    String[] getPhrasesToSpot();

    IgnoreMode getIgnoreMode();

    void onPhraseDetected(String phrase);

    void onPhraseWakeup(String phrase, boolean showMicDialog);

    void onSeamlessPhraseWakeup(IAudioControl audio, String phrase, boolean showMicDialog);
}
