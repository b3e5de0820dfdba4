package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;

import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Mode;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PSPhraseSpottedResponse;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.phrasespotter.IActivityIsPhraseWakeable;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

import dagger.Lazy;

/**
 * The wake-up word for a screen: on each resume it starts the phrase spotter, for the user's
 * enrolled voice or any voice, and it hands each wake-up phrase the spotter hears to the screen's
 * wakeable, also while the screen is in the background. With the seamless wake-up set, the speech
 * the spotter captured after the phrase goes with it.
 */
public class PhraseSpotterExtension extends ActivityExtension {
    Lazy<SettingsManager> _settingsManager;
    Lazy<NetworkStatusManager> _networkStatusManager;

    private final IActivityIsPhraseWakeable _wakeable;

    public PhraseSpotterExtension(Activity parent, IActivityIsPhraseWakeable wakeable) {
        super("PhraseSpotterExtension", parent);
        _wakeable = wakeable;
    }

    @Override
    protected void onCreate() {
        EventBus.register(this);
    }

    @Override
    protected void onResume() {
        IPSRequest$Mode mode = _wakeable.getMode();
        boolean biometrics = mode == null ? _settingsManager.get().isVoiceBiometricsEnabled() : mode == IPSRequest$Mode.VOICE_BIOMETRICS;
        EventBus.post(new PhraseSpotterRequest().setType(biometrics ? IPSRequest$Type.VOICE_BIOMETRICS : IPSRequest$Type.STANDARD).build());
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
    }

    public void onEvent(PSPhraseSpottedResponse response) {
        String phrase = response.getPhrase();
        if (!isPhraseToSpot(phrase)) {
            return;
        }
        DebugLog.debug(this, "Wake-up phrase spotted: " + phrase);
        _wakeable.onPhraseDetected(phrase);
        if (response.getAudio() != null && _settingsManager.get().isSeamlessWupEnabled()) {
            _wakeable.onSeamlessPhraseWakeup(response.getAudio(), phrase, true);
        } else {
            _wakeable.onPhraseWakeup(phrase, true);
        }
    }

    /** The spotter also hears the phrases other screens listen for, which do not wake this one. */
    private boolean isPhraseToSpot(String phrase) {
        String[] phrases = _wakeable.getPhrasesToSpot();
        for (String wakePhrase : phrases != null ? phrases : new String[] {_settingsManager.get().getWakeUpWord()}) {
            if (wakePhrase.equalsIgnoreCase(phrase.trim())) {
                return true;
            }
        }
        return false;
    }
}
