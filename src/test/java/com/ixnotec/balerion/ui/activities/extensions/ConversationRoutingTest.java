/*
 * Checks how the main screen reacts to DialogFlowConversationEvent posts on the app's EventBus,
 * each followed by idling the main looper so subscribers run before any assertion.
 * New-conversation and cancel events reset the transcript to the welcome unless
 * preserveConversation is set. Receipt timeouts end the dialog only outside the "question" domain.
 * Tab-search events switch the main content between the browser page and the conversation, and a
 * DomainResource decides whether a domain change keeps the browser. The shown() helper reuses
 * TypedCommandTest's reader of the transcript texts, and a registered SpeechRecorder captures the
 * text-to-speech requests the system's replies post.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.events.dialogflowrequests.TtsRequestEvent;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.receipts.DialogFlowConversationEvent;
import com.ixnotec.balerion.ui.receipts.DomainResource;
import com.ixnotec.balerion.ui.receipts.tabsearch.TabSearchReceipt;
import com.ixnotec.balerion.ui.services.DialogOverEventService;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.unpublished.util.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation events of the dialog flow, as the dialog flow and the receipts post them, and
 * what the main screen shows for each.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationRoutingTest {
    private MainActivity activity;

    private void start(Intent intent) {
        // A null intent starts with the plain welcome, while ACTION_VOICE_COMMAND starts with the
        // "Hello!" welcome checked in the first test.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private List<String> shown() {
        return TypedCommandTest.shownTexts(activity);
    }

    private static DialogFlowConversationEvent event(DialogFlowConversationEvent.Type type) {
        return new DialogFlowConversationEvent(type);
    }

    private void send(DialogFlowConversationEvent event) {
        EventBus.post(event);
        // EventBus delivery to the screen is looper-bound, so idling here makes each send
        // synchronous for the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean browserShown() {
        MainContentLayout layout = activity.findViewById(IdResources.main_content);
        // True while the main content's current page is the browser rather than the conversation.
        return layout.isCurrentPageBrowser();
    }

    private static DialogFlowConversationEvent domain(String domain, boolean keepsTabSearch) {
        DialogFlowConversationEvent event = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONNEWDOMAIN);
        event.domainResource = new DomainResource(domain, () -> keepsTabSearch);
        return event;
    }

    /**
     * Collects the text of each TtsRequestEvent once register() is called.
     */
    public static class SpeechRecorder extends EventSubscriber {
        final List<String> spoken = new ArrayList<>();

        public void onEvent(TtsRequestEvent event) {
            spoken.add(event.getText());
        }
    }

    @Test
    public void aNewConversationClearsTheOldOneAndWelcomes() {
        start(new Intent(Intent.ACTION_VOICE_COMMAND));
        assertEquals(List.of("Hello! What can I do for you?"), shown());
        activity.sendCommand("hi");
        // Three entries: the welcome, the typed command and its reply.
        assertEquals(3, shown().size());

        send(event(DialogFlowConversationEvent.Type.ONNEWCONVERSATION));
        assertEquals(List.of("Hello! What can I do for you?"), shown());

        activity.sendCommand("hi");
        assertEquals(3, shown().size());
        DialogFlowConversationEvent keep = event(DialogFlowConversationEvent.Type.ONCANCELDIALOG);
        // preserveConversation makes a cancel leave the transcript as it is; the same cancel
        // without it resets the transcript to the welcome alone.
        keep.preserveConversation = true;
        send(keep);
        assertEquals(3, shown().size());
        send(event(DialogFlowConversationEvent.Type.ONCANCELDIALOG));
        assertEquals(List.of("Hello! What can I do for you?"), shown());
    }

    @Test
    public void receiptsAreAddedClearedAndClosedOnTimeoutOutsideQuestions() {
        start(null);
        // Looked up by its registry key and cast, so the test reads the same dialog state the
        // screen updates.
        DialogOverEventService dialog = (DialogOverEventService) ServiceRegistry.getService("IOnDialogOverEventService");
        assertFalse(dialog.isInDialog());
        // Adding a receipt both shows it after the welcome and starts a dialog.
        activity.getMainActivityExtension()._receiptsManager.get().addReceipt(new ConversationItem(ConversationItem.Type.RECEIPT, "Sunny, 21°", false));
        assertEquals(List.of("What can I do for you?", "Sunny, 21°"), shown());
        assertTrue(dialog.isInDialog());

        // In the "question" domain a timeout leaves the dialog open.
        send(domain("question", false));
        send(event(DialogFlowConversationEvent.Type.ONDIALOGTIMEOUT));
        assertTrue(dialog.isInDialog());

        activity.getMainActivityExtension()._receiptsManager.get().addReceipt(new ConversationItem(ConversationItem.Type.RECEIPT, "Rain at 5", false));
        send(domain("weather", false));
        send(event(DialogFlowConversationEvent.Type.ONDIALOGTIMEOUT));
        // Outside "question" the timeout removes the newest receipt, disables the one before it
        // and ends the dialog.
        assertEquals(List.of("What can I do for you?", "Sunny, 21°"), shown());
        // The first child of the conversation layout holds the items; index 1 is the "Sunny"
        // receipt after the welcome.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(IdResources.conversation_layout)).getChildAt(0);
        assertFalse(items.getChildAt(1).isEnabled());
        assertFalse(dialog.isInDialog());

        activity.getMainActivityExtension()._receiptsManager.get().addReceipt(new ConversationItem(ConversationItem.Type.RECEIPT, "Rain", false));
        // Clearing the current receipt removes only the one added last.
        send(event(DialogFlowConversationEvent.Type.ONCLEARCURRENTRECEIPT));
        assertEquals(List.of("What can I do for you?", "Sunny, 21°"), shown());
    }

    @Test
    public void webResultsFromAUrlHoldTheTurnsUntilTheConversationComesBack() {
        start(null);
        DialogFlowConversationEvent search = event(DialogFlowConversationEvent.Type.ONTABSEARCHMODEFROMURL);
        search.url = "https://example.com/search?q=pizza";
        search.text = "pizza";
        // A search from a URL switches to the browser and to the TABSEARCH state.
        send(search);
        assertTrue(browserShown());
        assertEquals(ApplicationState.TABSEARCH, MainActivityExtension.getApplicationState(activity.getMainActivityExtension()));

        // An answer in a new domain ("question") returns to the conversation with its turns.
        activity.sendCommand("pizza near me");
        // A command answered in the "question" domain leaves the browser and shows the turn, its
        // reply included.
        assertEquals(List.of("What can I do for you?", "pizza near me", "You said: pizza near me"), shown());
        assertFalse(browserShown());
        assertEquals(ApplicationState.CONVERSATION, MainActivityExtension.getApplicationState(activity.getMainActivityExtension()));

        // In the same domain the results stay, and the turns wait for the way back.
        send(search);
        activity.sendCommand("pizza open now");
        // Here the answer stays in the search's domain, so the browser remains and the new turn is
        // not yet listed.
        assertEquals(3, shown().size());
        assertTrue(browserShown());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(browserShown());
        // After back the held turn is appended as entries 3 and 4, after the three from before.
        assertEquals(List.of("pizza open now", "You said: pizza open now"), shown().subList(3, 5));

        send(search);
        assertTrue(browserShown());
        send(domain("weather", true));
        assertTrue(browserShown());
        // The "weather" domain keeps the browser through its keepsTabSearch of true, while
        // "stocks" with false closes it.
        send(domain("stocks", false));
        assertFalse(browserShown());

        DialogFlowConversationEvent card = event(DialogFlowConversationEvent.Type.ONTABSEARCHMODE);
        card.receipt = new TabSearchReceipt("https://example.com/pizzeria", "pizzeria", "Pizzeria", false);
        card.success = true;
        // A successful card opens the browser and loads the receipt's address; the same card with
        // success false returns to the conversation.
        send(card);
        assertTrue(browserShown());
        MainContentLayout layout = activity.findViewById(IdResources.main_content);
        // The web view is found from the parent of the microphone bar, and the shadow reports the
        // last address it loaded.
        assertEquals("https://example.com/pizzeria", shadowOf((WebView) ((View) layout.getMicrophoneBar().getParent())
                .findViewById(IdResources.browser_web_view)).getLastLoadedUrl());
        card.success = false;
        send(card);
        assertFalse(browserShown());
    }

    @Test
    public void theSystemsTurnIsSpoken() {
        start(null);
        SpeechRecorder speech = new SpeechRecorder();
        speech.register();
        activity.sendCommand("tell me a joke");
        shown();
        // Only the system's reply is spoken; the user's own command posts no speech request.
        assertEquals(List.of("You said: tell me a joke"), speech.spoken);
    }
}
