/*
 * Checks the main activity's microphone button under Robolectric. Its content description follows
 * the dialog flow state through listening and processing, and hiding the micbar through the
 * visibility listener cancels the turn. A text file registered with setNextAudioFile supplies the
 * words the next recording recognizes. In dictation mode a callback set on the
 * MicrophoneController receives the results, and they are not added to the conversation. start
 * must run first, since each test reads the activity and mic fields it sets.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixnotec.androidcore.base.debug.AutomationLog;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent;
import com.ixnotec.balerion.events.dialogflow.DictationResult;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.services.MicrophoneController;
import com.ixnotec.balerion.ui.services.MicrophoneDictationCallback;
import com.ixnotec.balerion.ui.services.MicrophoneVisibilityProvider;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.unpublished.util.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The microphone button on the main screen: a tap starts a recording whose state shows on the
 * button, hiding the bar cancels it, the recognized text of a recording (taken from the file set
 * for the next recording) becomes the user's turn, and in dictation the results go to the field.
 */
@RunWith(RobolectricTestRunner.class)
public class MicrophoneTest {
    private MainActivity activity;
    private View mic;

    /**
     * Idles after setup so the greeting and other startup work posted to the looper are done
     * before any check.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        mic = activity.findViewById(IdResources.mic_view);
    }

    /**
     * Writes the words to a file in the app's files dir, replacing any earlier content, and
     * registers its path for the next recording only; the path is returned so the analytics
     * parameter can be compared with it.
     */
    private String nextRecording(String said) throws IOException {
        File file = new File(activity.getFilesDir(), "next_recording.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(said);
        }
        activity.getDialogFlowExtension().setNextAudioFile(file.getPath());
        return file.getPath();
    }

    /**
     * Subscribes only to analytics events, so the count below ignores every other event type.
     */
    public static class AnalyticsRecorder extends EventSubscriber {
        final List<IAnalyticsEvent> events = new ArrayList<>();

        public void onEvent(IAnalyticsEvent event) {
            events.add(event);
        }
    }

    @Test
    public void aTapRecordsAndHidingTheBarCancelsTheTurn() {
        start();
        assertEquals("Microphone", mic.getContentDescription());
        mic.performClick();
        assertEquals(DialogFlowExtension$ProcessingState.RECORDING, activity.getDialogFlowExtension().state());
        assertEquals("Microphone listening", mic.getContentDescription());

        MicrophoneVisibilityProvider visibility = (MicrophoneVisibilityProvider) ServiceRegistry.getService("IMicrophoneVisibilityProvider");
        // Hiding through the listener cancels the recording back to READY, resets the description,
        // hides the micbar and leaves only the greeting; show makes the bar visible again without
        // needing an idle.
        visibility.getListener().hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogFlowExtension$ProcessingState.READY, activity.getDialogFlowExtension().state());
        assertEquals("Microphone", mic.getContentDescription());
        assertEquals(View.GONE, activity.findViewById(IdResources.micbar).getVisibility());
        assertEquals(List.of("What can I do for you?"), TypedCommandTest.shownTexts(activity));
        visibility.getListener().show();
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.micbar).getVisibility());
    }

    @Test
    public void aRecordingFromAFileIsRecognizedAsTheUsersTurn() throws IOException {
        start();
        AnalyticsRecorder analytics = new AnalyticsRecorder();
        analytics.register();
        String file = nextRecording("book a table for two");
        mic.performClick();
        assertEquals("Microphone listening", mic.getContentDescription());
        // Steps the looper one task at a time so the processing description can be caught between
        // the end of the recording and the result.
        while (activity.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.RECORDING) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("Microphone processing", mic.getContentDescription());
        // The conversation holds the greeting, the recognized words as the user's turn, and the
        // echoed reply.
        assertEquals(List.of("What can I do for you?", "book a table for two", "You said: book a table for two"),
                TypedCommandTest.shownTexts(activity));
        assertEquals("Microphone", mic.getContentDescription());

        // Reading from a file logs exactly one automation line and one record_from_file analytics
        // event, whose parameters are the key audio_file followed by the file path.
        assertEquals(1, ShadowLog.getLogsForTag(AutomationLog.TAG).size());
        assertEquals("event 20", ShadowLog.getLogsForTag(AutomationLog.TAG).get(0).msg);
        assertEquals(1, analytics.events.size());
        assertEquals("record_from_file", analytics.events.get(0).getName());
        assertEquals(List.of("audio_file", file), analytics.events.get(0).getParameters());

        // The file was for the next recording only: the one after it hears nothing.
        mic.performClick();
        // The second click ends the empty recording: the conversation still holds three texts and
        // the flow returns to READY.
        mic.performClick();
        assertEquals(3, TypedCommandTest.shownTexts(activity).size());
        assertEquals(DialogFlowExtension$ProcessingState.READY, activity.getDialogFlowExtension().state());
    }

    @Test
    public void dictationGivesThePartialAndFinalResultsToTheField() throws IOException {
        start();
        List<String> partial = new ArrayList<>();
        List<String> done = new ArrayList<>();
        MicrophoneController controller = (MicrophoneController) ServiceRegistry.getService("IMicrophoneController");
        // In dictation mode partial results and the final text go to the callback, and the state
        // returned by handleResult becomes the flow state, here RECORDING_INITIATED.
        controller.setMicrophoneForDictation(true, new MicrophoneDictationCallback() {
            @Override
            public DialogFlowExtension$ProcessingState handlePartialResult(List<DictationResult> results, DictationResult topResult) {
                partial.add(topResult.getText());
                return null;
            }

            @Override
            public DialogFlowExtension$ProcessingState handleResult(String text) {
                done.add(text);
                return DialogFlowExtension$ProcessingState.RECORDING_INITIATED;
            }

            @Override
            public void finishDictation() {
                done.add("finished");
            }
        });
        nextRecording("meet you at noon");
        mic.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Four words give three growing partials; the last word arrives only in the final result,
        // which is followed by finishDictation.
        assertEquals(List.of("meet", "meet you", "meet you at"), partial);
        assertEquals(List.of("meet you at noon", "finished"), done);
        assertEquals(DialogFlowExtension$ProcessingState.RECORDING_INITIATED, activity.getDialogFlowExtension().state());
        // Dictation adds nothing to the conversation, which still shows only the greeting.
        assertEquals(List.of("What can I do for you?"), TypedCommandTest.shownTexts(activity));
    }
}
