/*
 * Feeds phrases to the application's PhraseSpotterEngine while MainActivity is in front, is in the
 * background, or has the seamless wake-up preference on. It checks the processing state, the app
 * state, started activities, the wake lock and the window flags. The @Before method builds and
 * focuses the activity, then empties the application's started-activity queue. It then keeps the
 * engine from the app component and reads the wake word from the settings manager, so every test
 * hears the configured word rather than a fixed string. state() reads the dialog flow's processing
 * state.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.phrasespotter.PhraseSpotterEngine;
import com.ixnotec.balerion.logic.sequencer.types.EventTypes;
import com.ixnotec.balerion.ui.activities.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

/**
 * The wake-up word, heard by the phrase spotter the main screen starts: in front, recording
 * starts by itself; in the background, the screen wakes and the app comes to front; with the
 * seamless wake-up, what was said after the phrase is the user's turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WakeUpWordTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private PhraseSpotterEngine engine;
    private String wakeWord;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        focus();
        // Each call removes one started intent, so the empty loop drains the queue. The background
        // test then sees only the intent that the wake word causes.
        while (shadowOf(activity.getApplication()).getNextStartedActivity() != null) {
            // the launch page, on the first start
        }
        engine = BalerionApplication.component(activity).phraseSpotterEngine();
        wakeWord = activity.getMainActivityExtension()._settingsManager.get().getWakeUpWord();
    }

    private void focus() {
        activity.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFlowExtension$ProcessingState state() {
        return activity.getDialogFlowExtension().state();
    }

    @Test
    public void inFrontRecordingStartsOverTheLockScreenInTheConversation() throws Exception {
        MainActivityExtension extension = activity.getMainActivityExtension();
        // The app state is moved to LSMAP and the accuracy-check notification is shown, so the
        // test can see that the wake word replaces both.
        extension.changeApplicationState(ApplicationState.LSMAP);
        MainActivityExtension.showAccuracyCheckNotification();
        ResumeTest.SequenceRecorder sequence = new ResumeTest.SequenceRecorder();
        sequence.register();

        // A phrase other than the wake word changes nothing: the state stays READY.
        engine.hearPhrase("send");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogFlowExtension$ProcessingState.READY, state());

        // The wake word starts recording. It also switches the app state to CONVERSATION, shows
        // the window over the lock screen, emits only PHRASE_WAKEUP and closes the notification
        // dialog.
        engine.hearPhrase(wakeWord);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogFlowExtension$ProcessingState.RECORDING, state());
        assertEquals(ApplicationState.CONVERSATION, extension.appState());
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertEquals(List.of(EventTypes.PHRASE_WAKEUP), sequence.steps);
        assertFalse(MainActivityExtension.getAccuracyCheckNotificationDialog(extension).isShowing());
        assertTrue(Screens.save(activity, "wake_up_word").length() > 0);
    }

    @Test
    public void inTheBackgroundTheScreenWakesAndTheAppComesToFrontToListen() throws Exception {
        // A proximity sensor with a maximum range of 5 is added before the activity is stopped, so
        // that the wake-up path finds it.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(proximity);
        controller.pause().stop();

        // In the background, the wake word takes a wake lock tagged WAKEUP_TAG and keeps it held.
        // It also asks the application to start MainActivity with the reorder-to-front bit set.
        engine.hearPhrase(wakeWord);
        PowerManager.WakeLock wakeup = ShadowPowerManager.getLatestWakeLock();
        assertEquals(UnlockScreenExtension.WAKEUP_TAG, shadowOf(wakeup).getTag());
        assertTrue(wakeup.isHeld());
        Intent front = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
        assertNotEquals(0, front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Nothing is near the screen: it stays on over the lock screen.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {5f}).build());
        // The reading sent above equals the sensor's maximum range of 5. After it, the
        // keep-screen-on flag is set in the window attributes.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(shadowOf(activity).getShowWhenLocked());

        // The intent the wake word produced is delivered as a new intent before the return.
        // Recording then starts asynchronously, so the state is polled as in ResumeTest.
        controller.newIntent(front).restart().start().resume();
        focus();
        for (int i = 0; i < 200 && state() != DialogFlowExtension$ProcessingState.RECORDING; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DialogFlowExtension$ProcessingState.RECORDING, state());
    }

    @Test
    public void theSeamlessWakeUpTakesWhatFollowedThePhraseAsTheUsersTurn() {
        // The preference is stored as the string "true" under a key read from the resources.
        // commit() writes it before the phrase is heard.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(StringResources.pref_seamless_wup), "true").commit();

        // The words after the wake phrase go through the dialog as if typed: the user's turn and
        // the answer appear after the greeting.
        engine.hearPhrase(wakeWord, "what time is it");

        assertEquals(List.of("What can I do for you?", "what time is it", "You said: what time is it"), TypedCommandTest.shownTexts(activity));
    }
}
