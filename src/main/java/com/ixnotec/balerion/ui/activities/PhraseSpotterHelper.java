package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PSPhraseSpottedResponse;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.logic.phrasespotter.PhraseSpottingSynonymMapper;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.util.EventBus;

/**
 * Lets a screen be answered by voice: setup starts the phrase spotter for the given phrases, each
 * phrase heard goes to onPhraseWakeup, and the spotter is stopped after TIMEOUT_MS
 * (PhraseSpotterHelper$TimeoutRunnable). Subclasses act on the phrases.
 */
public class PhraseSpotterHelper {
    static final long TIMEOUT_MS = 20000;

    protected final SettingsManager _settingsManager;
    protected PhraseSpottingSynonymMapper _phraseSpottingSynonymMapper;
    private final Handler _handler = new Handler(Looper.getMainLooper());

    public PhraseSpotterHelper(Context context, SettingsManager settingsManager) {
        _settingsManager = settingsManager;
    }

    /** Starts spotting the phrases of the string arrays (each one phrase and its synonyms). */
    public void setup(Context context, int[] phraseResIds) {
        _phraseSpottingSynonymMapper = new PhraseSpottingSynonymMapper(context, phraseResIds);
        EventBus.register(this);
        EventBus.post(new PhraseSpotterRequest().setType(IPSRequest$Type.STANDARD).build());
        _handler.postDelayed(new PhraseSpotterHelper$TimeoutRunnable(this), TIMEOUT_MS);
    }

    public void onEvent(PSPhraseSpottedResponse response) {
        onPhraseWakeup(response.getPhrase(), response.getTimeStamp());
    }

    /** Once the spotter is stopped, this helper hears no more phrases. */
    public void onEvent(PhraseSpotterRequest request) {
        if (request.getType() == IPSRequest$Type.STOP) {
            EventBus.unregister(this);
        }
    }

    /** A phrase was heard; subclasses map it with _phraseSpottingSynonymMapper and act on it. */
    public void onPhraseWakeup(String phrase, long timeStamp) {
    }
}
