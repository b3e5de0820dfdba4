/*
 * Exercises the auto-dial and incoming-message popups inside a Robolectric app whose MainActivity
 * is already running. Each popup is queued with ActivityIntentScheduler, its launch intent is
 * taken from the application's queue of started activities, and the popup is built from that
 * intent. The auto-dial tests check the delayed dial, the analytics event posted on the EventBus,
 * the repeated meeting-code toast and the command passed to MainActivity for an SMS. The
 * incoming-message tests check that the view is built only on resume, that the message is read
 * aloud and answered, that a heard phrase counts as interaction, and that scheduling is held back
 * while a dialog runs. The main looper is advanced by hand throughout, so every delay is stepped
 * through explicitly.
 */
package com.ixnotec.balerion.ui.activities.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotec.balerion.ActivityLauncher;
import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.debug.MockIncomingMmsReceiptItem;
import com.ixnotec.balerion.ui.activities.main.debug.MockIncomingSmsReceiptItem;
import com.ixnotec.balerion.ui.popup.ActivityIntentScheduler;
import com.ixnotec.balerion.ui.popup.ActivityIntentSchedulerImpl.Type;
import com.ixnotec.balerion.util.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The auto-dial and incoming-message popups, scheduled as the menu's tests schedule them. Writes
 * target/screens/autodial_popup.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PopupsTest {
    /**
     * EventBus subscriber that keeps each analytics event's parameter list in arrival order, so a
     * whole run compares against one expected list.
     */
    public static class Analytics {
        final List<List<String>> events = new ArrayList<>();

        public void onEvent(IAnalyticsV2Event event) {
            events.add(event.getParameters());
        }
    }

    /**
     * Used both to build intents and to read the queue of activities started on the application.
     */
    final Application app = RuntimeEnvironment.getApplication();
    SettingsManager settings;
    MainActivity main;

    @Before
    public void startTheMainScreen() {
        settings = new SettingsManager(app);
        // Set before MainActivity is built, so the stored setting is already in place when the
        // activity starts.
        settings.setLaunchPageShown(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle(long millis) {
        // Runs main-looper tasks that fall due within the given span; idle(0) runs only what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Intent started() {
        // Pops the next intent passed to startActivity, or null when none is queued; each call
        // uses one up.
        return shadowOf(app).getNextStartedActivity();
    }

    String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    AutoDialPopupActivity autoDial(String organizer) {
        // Queues an intent carrying a number, a code, a subject, the given organizer (which may be
        // null) and two participants.
        ActivityIntentScheduler.schedule(new Intent(app, AutoDialPopupActivity.class)
                .setAction(AutoDialPopupActivity.ACTION_AUTODIAL_DIAL_EVENT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_NUMBER, "5555550100")
                .putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_CODE, "0000000")
                .putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_SUBJECT, "Subject")
                .putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_ORGANIZER, organizer)
                .putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_PARTICIPANTS, new String[]{"Ann", "Bob"}), Type.AUTO_DIAL, settings);
        // Built from the intent the scheduler actually started, so the test covers what the
        // scheduler produces rather than the intent queued above.
        AutoDialPopupActivity popup = Robolectric.buildActivity(AutoDialPopupActivity.class, started()).setup().get();
        // Lets work posted while the popup was set up run before it is returned.
        idle(0);
        return popup;
    }

    @Test
    public void dialReportsDialsAfterItsDelayAndKeepsTheCodeShown() throws Exception {
        AutoDialPopupActivity popup = autoDial("Carol");
        Analytics analytics = new Analytics();
        // Registered after the popup is shown, so only events from the click onward are collected.
        EventBus.register(analytics);
        assertEquals(View.VISIBLE, popup.findViewById(IdResources.autodial_participants).getVisibility());
        assertEquals("Ann, Bob", text(popup.getWindow().getDecorView(), IdResources.autodial_participants));
        assertTrue(Screens.save(popup, "autodial_popup").length() > 0);

        popup.findViewById(IdResources.autodial_dial).performClick();
        // One millisecond short of the click delay nothing has started yet; the idle(1) that
        // follows crosses the delay and the call intent appears.
        idle(PopupActivity$OnClickListenerDelayer.CLICK_DELAY_MS - 1);
        assertNull(started());
        idle(1);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed data joins the number and the meeting code with two commas.
        assertEquals("5555550100,,0000000", call.getData().getSchemeSpecificPart());
        // Exactly one event is expected, and its sequence id must match the popup's launch event.
        assertEquals(List.of(List.of("popup_type", "AUTO_DIAL", "popup_sub_event", "DIAL", "popup_method", "BUTTON",
                "popup_seq_id", "" + popup._popupLaunchEvent.getSequenceId())), analytics.events);
        assertTrue(popup.isFinishing());

        assertEquals("Meeting code: 0000000", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        idle(AutoDialPopupActivity.CODE_TOAST_MS);
        // Over CODE_TOAST_MS the toast is shown again once per RESHOW_INTERVAL_MS, with integer
        // division; for instance, 10000 over 2000 would add 5 toasts.
        assertEquals(shown + AutoDialPopupActivity.CODE_TOAST_MS / AutoDialToastHandler.RESHOW_INTERVAL_MS, ShadowToast.shownToastCount());
    }

    /** SMS hands the assistant the template that fits what the meeting names. */
    @Test
    public void smsHandsTheAssistantTheTemplateThatFits() {
        // With an organizer the command names them; with a null organizer the recipient part is
        // dropped from the sentence.
        assertEquals("Send a message to Carol saying I am running late for Subject", sms(autoDial("Carol")));
        String command = sms(autoDial(null));
        assertEquals("Send a message saying I am running late for Subject", command);

        // A fresh MainActivity receives the SMS command through EXTRA_COMMAND, as the popup would
        // pass it.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra(ActivityLauncher.EXTRA_COMMAND, command)).setup().get();
        idle(0);
        // The first child of the conversation layout holds the turns; its child at index 1 must
        // carry the command text.
        ViewGroup turns = (ViewGroup) ((ViewGroup) main.findViewById(IdResources.conversation_layout)).getChildAt(0);
        assertEquals(command, ((TextView) turns.getChildAt(1)).getText().toString());
    }

    String sms(AutoDialPopupActivity popup) {
        popup.findViewById(IdResources.autodial_sms).performClick();
        // Waiting the whole click delay lets the delayed click run, which finishes the popup and
        // starts MainActivity.
        idle(PopupActivity$OnClickListenerDelayer.CLICK_DELAY_MS);
        assertTrue(popup.isFinishing());
        Intent launch = started();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return launch.getStringExtra(ActivityLauncher.EXTRA_COMMAND);
    }

    ActivityController<IncomingMessagePopupActivity> newMessage() {
        // Schedules a new-message popup and returns a controller that has not been created yet, so
        // each test drives the lifecycle itself.
        ActivityIntentScheduler.schedule(new Intent(IncomingMessagePopupActivity.ACTION_NEW_INCOMING_MESSAGE), Type.INCOMING_MESSAGE, settings);
        idle(0);
        return Robolectric.buildActivity(IncomingMessagePopupActivity.class, started());
    }

    /** The view waits for the popup to resume, is built once, and the phrases are spotted. */
    @Test
    public void theMessageIsShownReadOutAndAnswered() {
        // A mock SMS receipt in the main activity gives the popup a message to find.
        new MockIncomingSmsReceiptItem(main, null, null);
        ActivityController<IncomingMessagePopupActivity> controller = newMessage().create().start();
        IncomingMessagePopupActivity popup = controller.get();
        // Before resume the popup has not built its view, so the reply button does not exist yet.
        assertNull(popup.findViewById(IdResources.popup_send));
        controller.resume();
        idle(0);
        // Completes the shadow TextToSpeech's start-up by hand, so the read-out can be checked
        // below.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        View send = popup.findViewById(IdResources.popup_send);
        View view = popup.getWindow().getDecorView();
        assertEquals(List.of("Reply", "SenderDisplayName", "SMS"), List.of(text(view, IdResources.popup_send),
                text(view, IdResources.incoming_sender), text(view, IdResources.incoming_type)));
        assertEquals(View.GONE, popup.findViewById(IdResources.incoming_attachment).getVisibility());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().startsWith("Message from SenderDisplayName: body"));

        controller.pause().resume();
        // A second pause and resume reuses the same view instead of building it again.
        assertSame(send, popup.findViewById(IdResources.popup_send));
        assertFalse(popup._userInteractionDetected);
        // A phrase heard through the app component's phrase spotter sets the popup's interaction
        // flag.
        BalerionApplication.component(app).phraseSpotterEngine().hearPhrase("Read it again");
        assertTrue(popup._userInteractionDetected);

        send.performClick();
        // The reply button hands MainActivity a reply command naming the sender, and the popup
        // finishes.
        assertEquals("Reply to SenderDisplayName", started().getStringExtra(ActivityLauncher.EXTRA_COMMAND));
        assertTrue(popup.isFinishing());

        // A mock MMS receipt makes the next popup show the MMS type and a visible attachment
        // instead of a GONE one.
        new MockIncomingMmsReceiptItem(main, null, null);
        popup = newMessage().setup().get();
        idle(0);
        assertEquals("MMS", text(popup.getWindow().getDecorView(), IdResources.incoming_type));
        assertEquals(View.VISIBLE, popup.findViewById(IdResources.incoming_attachment).getVisibility());
    }

    /** The popup waits for the dialog going on, and looks for its message once more. */
    @Test
    public void thePopupWaitsForTheDialogAndLooksForItsMessageOnceMore() {
        // A dialog turn in progress makes the scheduler hold new popups back.
        main.sendCommand("what time is it");
        ActivityIntentScheduler.schedule(new Intent(IncomingMessagePopupActivity.ACTION_NEW_INCOMING_MESSAGE), Type.INCOMING_MESSAGE, settings);
        assertNull(started());
        IncomingMessagePopupActivity popup = newMessage().setup().get();
        // newMessage schedules a second time; with the dialog still running nothing is started, so
        // the popup is built without a launch intent.
        assertNull(started());
        // The message arrives only after the popup first looked, so only the retry after
        // RETRY_DELAY_MS finds it.
        new MockIncomingSmsReceiptItem(main, null, null);
        idle(IncomingMessagePopupActivity.RETRY_DELAY_MS);
        assertEquals("SenderDisplayName", text(popup.getWindow().getDecorView(), IdResources.incoming_sender));

        // With no new message this time, the popup stays open until one retry delay has passed and
        // then finishes by itself.
        popup = newMessage().setup().get();
        assertFalse(popup.isFinishing());
        idle(IncomingMessagePopupActivity.RETRY_DELAY_MS);
        assertTrue(popup.isFinishing());
    }
}
