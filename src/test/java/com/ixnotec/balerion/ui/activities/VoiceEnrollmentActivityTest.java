/*
 * Drives the voice enrollment screen under Robolectric and checks what it shows, speaks, saves and
 * returns. open() builds the activity with the phrase and settings-entry extras, waits out the
 * welcome on the paused main looper, and then completes the shadow TextToSpeech initialisation so
 * that prompts get recorded. Each test then feeds the application's phrase-spotter engine heard
 * phrases, faults or a failed adaptation, and advances the looper. It reads back the transcript
 * lines, the last spoken text, the progress drawable, the finishing state, the result code and the
 * stored preferences. The helpers read the controller, activity and engine fields that only open()
 * sets, so every test calls open() first.
 */
package com.ixnotec.balerion.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.VoiceBiometricsError;
import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.logic.phrasespotter.PhraseSpotterEngine;
import com.ixnotec.balerion.logic.settings.SettingsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Voice enrollment, opened with the IntentProtocol extras; the user's voice reaches the screen
 * through the phrase-spotter engine, fed as heard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceEnrollmentActivityTest {
    /**
     * The expected transcript and speech texts, compared verbatim against the TextViews and the
     * shadow's spoken list.
     */
    static final String PHRASE = "Hello Balerion";
    static final String INTRO_1 = "Let me learn your voice, so that only you can wake me up.";
    static final String INTRO_2 = "Say Hello Balerion three times, waiting for my answer each time.";
    static final String FIRST = "Got it. Say Hello Balerion again.";
    static final String SECOND = "Good. Once more, please.";
    static final String THIRD = "Thank you. I am learning your voice now.";

    /**
     * Null until open() runs; pausing and resuming through it drives the lifecycle in the pause
     * test.
     */
    ActivityController<VoiceEnrollmentActivity> controller;
    VoiceEnrollmentActivity activity;
    PhraseSpotterEngine engine;

    /** Opens the screen as settings do, lets the welcome play and the speech engine start. */
    void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceEnrollmentActivity.class)
                .putExtra(IntentProtocol.EXTRA_PHRASE, PHRASE)
                .putExtra(IntentProtocol.EXTRA_ENTRY_POINT, IntentProtocol.EXTRA_ENTRY_POINT_VALUE_SETTINGS);
        // setup() runs create, start, resume and the first layout, so the screen is live before
        // any idling.
        controller = Robolectric.buildActivity(VoiceEnrollmentActivity.class, intent).setup();
        activity = controller.get();
        // The same engine instance the activity listens to, so hearPhrase and hearFault on it
        // reach the screen.
        engine = BalerionApplication.component(activity).phraseSpotterEngine();
        // Looper time only advances when idled; 3000 ms lets the delayed welcome lines post before
        // the speech engine is started.
        idle(3000);
        // The shadow engine never calls its init listener itself; without SUCCESS no prompt would
        // be spoken and getLastSpokenText would stay null.
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ShadowTextToSpeech tts() {
        // The most recently created engine, looked up on every call so assertions follow whichever
        // instance the activity made last.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    List<String> lines() {
        LinearLayout lines = activity.findViewById(IdResources.enrollment_lines);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            // Every child of the transcript container is cast to TextView; any other child type
            // would throw ClassCastException.
            texts.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    String lastLine() {
        List<String> lines = lines();
        // Throws IndexOutOfBoundsException when the transcript is empty.
        return lines.get(lines.size() - 1);
    }

    int progressImage() {
        ImageView progress = activity.findViewById(IdResources.enrollment_progress);
        // 0 when no drawable is set, otherwise the resource id it was inflated from, so it
        // compares directly with R.drawable ids.
        return progress.getDrawable() == null ? 0 : shadowOf(progress.getDrawable()).getCreatedFromResId();
    }

    void hear(String phrase) {
        engine.hearPhrase(phrase);
        // 2000 ms covers the delay before the screen echoes the phrase and posts its reply.
        idle(2000);
    }

    @Test
    public void threePhrasesEnrollTheVoice() throws Exception {
        open();
        assertEquals(Arrays.asList(INTRO_1, INTRO_2), lines());

        hear(PHRASE);
        // The heard phrase is echoed as a transcript line before the reply, so four lines follow
        // the two intro lines.
        assertEquals(Arrays.asList(INTRO_1, INTRO_2, PHRASE, FIRST), lines());
        assertEquals(FIRST, tts().getLastSpokenText());
        assertEquals(R.drawable.enrollment_1, progressImage());

        // A fault is not a successful attempt: the next phrase still gives SECOND, not THIRD.
        engine.hearFault(VoiceBiometricsError.ENROLL_SPEECH_LEVEL_TOO_LOW);
        idle(2000);
        assertEquals("That was too soft. Speak a little louder.", lastLine());
        assertEquals("That was too soft. Speak a little louder.", tts().getLastSpokenText());

        hear(PHRASE);
        assertEquals(SECOND, lastLine());
        assertEquals(R.drawable.enrollment_2, progressImage());
        Screens.save(activity, "voice_enrollment");

        hear(PHRASE);
        assertEquals(THIRD, tts().getLastSpokenText());
        assertEquals(R.drawable.enrollment_3, progressImage());
        // The third success finishes with RESULT_OK and stores both the enrolled flag and a count
        // of 3.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SettingsManager settings = new SettingsManager(activity);
        assertTrue(settings.getPreferences().getBoolean("voice_biometrics_enrolled", false));
        assertEquals(3, settings.getPreferences().getInt("enrollment_count", 0));
    }

    @Test
    public void threeErrorsInARowStartOver() {
        open();
        hear(PHRASE);
        // One success followed by three faults in a row: the first two only prompt again, and the
        // third resets everything.
        engine.hearFault(VoiceBiometricsError.ENROLL_SATURATION_TOO_HIGH);
        idle(2000);
        assertEquals("That was too loud. Speak a little softer.", lastLine());
        engine.hearFault(VoiceBiometricsError.ENROLL_NO_SPEECH);
        idle(2000);
        assertEquals("I did not catch that. Say Hello Balerion again.", tts().getLastSpokenText());

        engine.hearFault(VoiceBiometricsError.ENROLL_SNR_TOO_LOW);
        // 3000 ms here because the reset replays the intro lines after the fault reply.
        idle(3000);
        assertEquals(Arrays.asList(INTRO_1, INTRO_2), lines());
        // 0 means no progress drawable at all after the reset, and the next phrase counts as the
        // first again.
        assertEquals(0, progressImage());
        hear(PHRASE);
        assertEquals(FIRST, lastLine());
    }

    @Test
    public void pausingKeepsThePromptForTheResume() {
        open();
        // Heard without idling, so the echo posts but the reply is still queued when the screen
        // pauses.
        engine.hearPhrase(PHRASE);
        controller.pause();
        idle(2000);
        assertEquals(PHRASE, lastLine());
        // While paused nothing is spoken; the reply is held and delivered within 100 ms of the
        // resume.
        assertNull(tts().getLastSpokenText());
        controller.resume();
        idle(100);
        assertEquals(FIRST, lastLine());
        assertEquals(FIRST, tts().getLastSpokenText());

        hear(PHRASE);
        engine.hearPhrase(PHRASE);
        // 1999 ms stops one millisecond short of the reply's delay; runOneTask then runs only the
        // next queued task before the pause.
        idle(1999);
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.pause();
        idle(100);
        assertFalse(activity.isFinishing());
        controller.resume();
        idle(100);
        // THIRD appears twice: it is spoken before the pause and repeated after the resume, and
        // the screen finishes only after the resume.
        assertEquals(Arrays.asList(FIRST, SECOND, THIRD, THIRD), tts().getSpokenTextList());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedAdaptationEndsWithoutEnrollment() {
        open();
        // Three phrases still complete the attempts, but the failed adaptation ends with
        // RESULT_CANCELED and no enrolled flag.
        engine.failNextAdaptation();
        hear(PHRASE);
        hear(PHRASE);
        hear(PHRASE);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(new SettingsManager(activity).getPreferences().getBoolean("voice_biometrics_enrolled", false));
    }
}
