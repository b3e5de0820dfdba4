/*
 * Checks PhraseSpotterHelper against the PhraseSpotterEngine taken from the application component.
 * setup posts a STANDARD spotter request, and phrases the engine hears reach onPhraseWakeup. Once
 * TIMEOUT_MS passes on the main looper, a STOP request follows, and phrases heard after that are
 * not delivered.
 */
package com.ixnotec.balerion.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.logic.phrasespotter.PhraseSpotterEngine;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.util.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen answered by voice sets its phrase spotter up as the popups do; the timeout stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhraseSpotterHelperTest {
    /** Collects the spotter requests posted on the EventBus. */
    public static class Requests {
        /**
         * Request types in the order they were posted, so the assertion also checks that STANDARD
         * comes before STOP.
         */
        final List<IPSRequest$Type> types = new ArrayList<>();

        public void onEvent(PhraseSpotterRequest request) {
            types.add(request.getType());
        }
    }

    @Test
    public void theTimeoutStopsTheSpotter() {
        Application app = RuntimeEnvironment.getApplication();
        PhraseSpotterEngine engine = BalerionApplication.component(app).phraseSpotterEngine();
        Requests requests = new Requests();
        EventBus.register(requests);
        List<String> heard = new ArrayList<>();
        // This subclass records each wakeup phrase instead of acting on it.
        PhraseSpotterHelper helper = new PhraseSpotterHelper(app, new SettingsManager(app)) {
            @Override
            public void onPhraseWakeup(String phrase, long timeStamp) {
                heard.add(phrase);
            }
        };
        helper.setup(app, new int[0]);
        engine.hearPhrase("send");

        // Advancing the main looper clock by exactly TIMEOUT_MS runs the delayed stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhraseSpotterHelper.TIMEOUT_MS));
        // A phrase heard after the timeout must not reach onPhraseWakeup, so "send" stays the only
        // one recorded.
        engine.hearPhrase("cancel");

        assertEquals(Arrays.asList(IPSRequest$Type.STANDARD, IPSRequest$Type.STOP), requests.types);
        assertEquals(Arrays.asList("send"), heard);
    }
}
