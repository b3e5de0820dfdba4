/*
 * Drives MainActivity through Robolectric's lifecycle controller and checks what happens when the
 * screen becomes ready and when it comes back to the front. start() builds the activity and gives
 * it window focus. leaveAndComeBack() runs pause, stop, restart, start and resume, then gives
 * focus again, so it needs the controller and activity fields that start() set. Services are
 * looked up in ServiceRegistry by name, and sequencer events are captured by SequenceRecorder once
 * it registers. The main looper is idled after each step so that work posted to the main thread
 * has run before the assertions read the result.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnotec.balerion.events.other.ShowHelpEvent;
import com.ixnotec.balerion.logic.sequencer.SequencerEvent;
import com.ixnotec.balerion.logic.sequencer.types.EventTypes;
import com.ixnotec.balerion.ui.activities.HelpActivity;
import com.ixnotec.balerion.ui.activities.SettingsActivity;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.services.MicrophoneController;
import com.ixnotec.balerion.ui.services.SettingsMenuListener;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.unpublished.util.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The work that waits for the main screen to be ready (created, resumed and focused), and what a
 * resume does: the processing state is reset, the work left for the resume runs once, and
 * recording starts by itself when it was asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    /**
     * Set by start() or directly by a test; leaveAndComeBack() dereferences it, so it must be set
     * before that call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup() takes the activity through create, start, resume and visible, but window focus is
     * given separately. The first test shows that queued work also waits for focus.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        focus();
    }

    /**
     * Window focus is the last condition for readiness. Idling afterwards runs whatever the focus
     * change released.
     */
    private void focus() {
        activity.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Restart comes before start, as for a stopped activity. Focus is applied again because a
     * resume alone does not make the screen ready.
     */
    private void leaveAndComeBack() {
        controller.pause().stop().restart().start().resume();
        focus();
    }

    /**
     * Collects, in arrival order, the type of each SequencerEvent delivered after register().
     * CopyOnWriteArrayList lets appends and reads happen on different threads without locking.
     */
    public static class SequenceRecorder extends EventSubscriber {
        final List<EventTypes> steps = new CopyOnWriteArrayList<>();

        public void onEvent(SequencerEvent event) {
            steps.add(event.getType());
        }
    }

    @Test
    public void queuedWorkWaitsUntilTheScreenIsReady() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Focus is withheld here, so the screen is created and resumed but not ready.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).getNextStartedActivity(); // the launch page, on the first start
        // A help request posted now is held: no activity has started even after idling.
        EventBus.post(new ShowHelpEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Focus releases the held request. The help screen starts, and the true passed to
        // ShowHelpEvent arrives as the by_voice extra.
        focus();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("by_voice", false));

        // Pausing makes the screen not ready again, so the second request also waits for resume
        // and focus.
        controller.pause();
        EventBus.post(new ShowHelpEvent(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.resume();
        focus();
        // The default of true makes this pass only if the extra is present and false.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("by_voice", true));
    }

    @Test
    public void resumeResetsTheStateUnlessAskedToKeepIt() {
        start();
        // Both services are fetched by their interface names as strings and cast to the concrete
        // classes.
        MicrophoneController microphone = (MicrophoneController) ServiceRegistry.getService("IMicrophoneController");
        SettingsMenuListener settings = (SettingsMenuListener) ServiceRegistry.getService("ISettingsMenuListener");

        // The state is forced away from READY, and SettingsActivity is opened; its intent is
        // asserted and removed from the started queue.
        microphone.overrideProcessingState(DialogFlowExtension$ProcessingState.RECORDING_INITIATED);
        settings.startClientSettings();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        leaveAndComeBack();
        // A plain round trip through the background puts the processing state back to READY.
        assertEquals(DialogFlowExtension$ProcessingState.READY, activity.getDialogFlowExtension().state());

        microphone.overrideProcessingState(DialogFlowExtension$ProcessingState.RECORDING_INITIATED);
        settings.startClientSettings();
        // With FLAG_DO_NOT_RESET_STATE_ON_RESUME set before leaving, the same round trip keeps
        // RECORDING_INITIATED.
        MainActivityExtension.getExitFlags(activity.getMainActivityExtension()).set(ExitFlags$Flags.FLAG_DO_NOT_RESET_STATE_ON_RESUME);
        leaveAndComeBack();
        assertEquals(DialogFlowExtension$ProcessingState.RECORDING_INITIATED, activity.getDialogFlowExtension().state());
    }

    @Test
    public void theWorkLeftForTheResumeRunsOnce() {
        start();
        activity.sendCommand("hello");
        // "hello" on a fresh screen gives three texts: the greeting, the user's turn and the
        // answer.
        assertEquals(3, TypedCommandTest.shownTexts(activity).size());
        // With the to-do-on-resume setting on, the return clears the conversation back to the
        // greeting and switches the setting off, so the work runs only once.
        activity.getMainActivityExtension()._settingsManager.get().setToDoOnResume(true);
        leaveAndComeBack();
        assertEquals(List.of("What can I do for you?"), TypedCommandTest.shownTexts(activity));
        assertFalse(activity.getMainActivityExtension()._settingsManager.get().isToDoOnResume());

        // Without the setting, a round trip leaves all three texts in place.
        activity.sendCommand("hello");
        assertEquals(3, TypedCommandTest.shownTexts(activity).size());
        leaveAndComeBack();
        assertEquals(3, TypedCommandTest.shownTexts(activity).size());
    }

    @Test
    public void recordingStartsByItselfOnResumeWhenAskedFor() throws InterruptedException {
        start();
        SequenceRecorder sequence = new SequenceRecorder();
        // Registered before the flag is set, so the recorder sees every sequencer event of the
        // resume.
        sequence.register();
        MainActivityExtension.getExitFlags(activity.getMainActivityExtension()).set(ExitFlags$Flags.FLAG_RECORD_ON_RESUME);
        leaveAndComeBack();
        // Recording begins asynchronously. The loop polls up to 200 times with 10 ms sleeps, about
        // 2 seconds, and idles the looper between polls.
        for (int i = 0; i < 200 && activity.getDialogFlowExtension().state() != DialogFlowExtension$ProcessingState.RECORDING; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DialogFlowExtension$ProcessingState.RECORDING, activity.getDialogFlowExtension().state());
        // Exactly two sequencer events, in this order, accompany the automatic start.
        assertEquals(List.of(EventTypes.START_RECORDING_ON_RESUME, EventTypes.AUTO_RECORDING_STARTED), sequence.steps);

        // The flag is not set again, and after cancelling the turn the next round trip leaves the
        // state READY.
        activity.getDialogFlowExtension().cancelTurn(false);
        leaveAndComeBack();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogFlowExtension$ProcessingState.READY, activity.getDialogFlowExtension().state());
    }
}
