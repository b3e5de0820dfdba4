/*
 * Types commands into MainActivity and reads back the conversation texts, the processing state and
 * the text-to-speech output. shownTexts() is also used by the other tests in this package. It
 * idles the main looper and then reads the text of every child of the conversation layout's first
 * child, in order. The speech engine is driven by hand through ShadowTextToSpeech: its
 * initialization and the end of an utterance are called directly on its listeners, and completion
 * is observed as a DialogFlowTtsCompleteEvent on an EventSubscriber.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.events.dialogflow.DialogFlowTtsCompleteEvent;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.util.EventSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/**
 * A command typed on the main screen goes through the dialog flow to the dialog server and comes
 * back as the user's turn and the system's turn in the conversation. Writes
 * target/screens/conversation_typed.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TypedCommandTest {
    /**
     * Each child is cast to TextView, so a child of any other type fails with ClassCastException.
     * The list runs top to bottom, for example the greeting, the user's words and the answer.
     */
    static List<String> shownTexts(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(IdResources.conversation_layout)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            texts.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aTypedCommandGivesTheUsersTurnAndTheSystemsAnswer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("What can I do for you?"), shownTexts(activity));

        // The surrounding spaces are trimmed in both the user's turn and the echoed answer.
        activity.sendCommand("  what time is it ");
        // The state is still PROCESSING before shownTexts idles the looper and is READY after it,
        // so the answer arrives through posted work.
        assertEquals(DialogFlowExtension$ProcessingState.PROCESSING, activity.getDialogFlowExtension().state());
        assertEquals(List.of("What can I do for you?", "what time is it", "You said: what time is it"), shownTexts(activity));
        assertEquals(DialogFlowExtension$ProcessingState.READY, activity.getDialogFlowExtension().state());
        assertTrue(Screens.save(activity, "conversation_typed").length() > 0);

        // The answer is spoken; the end of the speech is told to the dialog's listeners.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The speech engine's initialization is completed by hand with SUCCESS, and the answer is
        // then the last spoken text.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("You said: what time is it", tts.getLastSpokenText());
        List<Object> ends = new ArrayList<>();
        EventSubscriber listener = new EventSubscriber() {
            public void onEvent(DialogFlowTtsCompleteEvent event) {
                ends.add(event);
            }
        };
        listener.register();
        // Ending the utterance with id "tts0" leads, after idling, to exactly one
        // DialogFlowTtsCompleteEvent.
        tts.getUtteranceProgressListener().onDone("tts0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ends.size());

        // An empty command adds no turn and leaves the state READY.
        activity.sendCommand("");
        assertEquals(3, shownTexts(activity).size());
        assertEquals(DialogFlowExtension$ProcessingState.READY, activity.getDialogFlowExtension().state());
    }
}
