/*
 * Exercises MainActivity's main menu and the flows it leads to, with static DebugFlags and
 * ShadowViewConfiguration settings that @Before and @After set and restore around each test.
 * start() builds the screen without a permanent menu key, so the menu opens as a popup from its
 * button. It then gives the window focus, clears intents started during setup and registers the
 * Recorder. open(), click() and the dialog helpers act on the latest popup or alert dialog, and
 * started() idles the looper before taking the next started intent. Most tests then check the
 * started intents, the dialogs, the transcript through TypedCommandTest and the Recorder's event
 * list, whose entries are request events or short strings built from feedback and accuracy-check
 * events.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixnotec.balerion.DebugFlags;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ResourceIds;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analyticsV2.AccuracyCheckEventBuilder;
import com.ixnotec.balerion.events.analyticsV2.UserFeedbackEventBuilder;
import com.ixnotec.balerion.events.dialogflowrequests.DialogFlowRequestEvent;
import com.ixnotec.balerion.events.other.TestCommandEvent;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.HelpActivity;
import com.ixnotec.balerion.ui.activities.SettingsActivity;
import com.ixnotec.balerion.ui.activities.VoiceEnrollmentActivity;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.popup.AutoDialPopupActivity;
import com.ixnotec.balerion.ui.receipts.sms.SmsReceiptItem;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main menu, opened from its button (or as the options menu on a device with a menu key), and
 * its items; the test commands; the follow-up prompts; the accuracy check. Each starts where the
 * user or the program starts it. Writes target/screens/main_menu.png and accuracy_check.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainMenuTest {
    /**
     * Collects events posted while registered: request events as objects, feedback as "requestType
     * acceptedType" strings and accuracy-check responses as enum names.
     */
    public static class Recorder extends EventSubscriber {
        final List<Object> events = new ArrayList<>();

        public void onEvent(DialogFlowRequestEvent event) {
            events.add(event);
        }

        public void onEvent(UserFeedbackEventBuilder event) {
            // Gives strings such as "GooglePlayStore yes", which the rating test compares
            // directly.
            events.add(event.getRequestType() + " " + event.getAcceptedType());
        }

        public void onEvent(AccuracyCheckEventBuilder event) {
            // Gives entries such as "yes" or "none", as checked at the end of the accuracy test.
            events.add(event.getUserResponse().name());
        }
    }

    private MainActivity activity;
    private final Recorder recorder = new Recorder();

    @Before
    public void start() {
        // With no menu key, the menu opens as a popup from the main_menu button rather than as the
        // options menu.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onWindowFocusChanged(true);
        idle(0);
        // Clears intents started during setup so that started() returns only those the test
        // causes.
        shadowOf(activity).clearNextStartedActivities();
        recorder.register();
    }

    @After
    public void restore() {
        // DEBUG and the menu-key flag are static and one test changes both, so they are reset for
        // the following tests.
        DebugFlags.DEBUG = true;
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        recorder.unregister();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SettingsManager settings() {
        return activity.getMainActivityExtension()._settingsManager.get();
    }

    private PopupMenu open() {
        activity.findViewById(IdResources.main_menu).performClick();
        // The popup just opened; null if the click showed none.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private boolean click(int id) {
        PopupMenu popup = open();
        // Calls the popup's click listener directly with the item for that id; the returned
        // handled flag is what tests assert, and an id missing from the menu passes a null item.
        boolean handled = shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle(0);
        return handled;
    }

    private Intent started() {
        // Idled first so that starts posted to the looper have happened; getNextStartedActivity
        // then removes and returns one intent, or null when none was started.
        idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        // Acts on the latest alert dialog; throws NullPointerException if no dialog is shown.
        dialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void theMenuOpensWithTheDriverModeMarkAndReleaseBuildsDropTheDebugItems() throws Exception {
        settings().setDriverModeOn(true);
        Menu popup = open().getMenu();
        idle(0);
        // The popup window drawn over the screen at its place; the screen's window is at 0, 0.
        View root = activity.getWindow().getDecorView();
        // The bitmap is the size of the screen's decor view, and every window the window manager
        // holds is drawn onto it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            // translate adds to the canvas's offset, so each window lands at the sum of its own x,
            // y and those of the windows drawn before it.
            canvas.translate(((WindowManager.LayoutParams) window.getLayoutParams()).x, ((WindowManager.LayoutParams) window.getLayoutParams()).y);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(Screens.save(activity, "main_menu"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(popup.findItem(IdResources.menu_drivermode).isChecked());
        // The session info item is present while DEBUG is true, the state restore() sets.
        assertNotNull(popup.findItem(IdResources.session_info));

        DebugFlags.DEBUG = false;
        // With DEBUG false the popup has no developer menu.
        assertNull(open().getMenu().findItem(IdResources.developer_menu));
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        // With a menu key the same items are built as the options menu, which keeps the driver
        // mode mark and also drops the debug feedback item.
        activity.invalidateOptionsMenu();
        idle(0);
        Menu options = shadowOf(activity).getOptionsMenu();
        assertTrue(options.findItem(IdResources.menu_drivermode).isChecked());
        assertNull(options.findItem(IdResources.feedback));
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(IdResources.settings));
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void settingsDriverModeAndHelp() {
        assertTrue(click(IdResources.settings));
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
        click(IdResources.menu_drivermode);
        assertTrue(settings().isDriverModeOn());
        click(IdResources.menu_help);
        Intent help = started();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The default passed here is true, so false proves the extra was put explicitly.
        assertFalse(help.getBooleanExtra("by_voice", true));
    }

    @Test
    public void theDeveloperDialogsSendCommandsAndMailTheSession() {
        click(IdResources.server_raw_command);
        ((EditText) shadowOf(dialog()).getView()).setText("what time is it");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("What can I do for you?", "what time is it", "You said: what time is it"), TypedCommandTest.shownTexts(activity));
        click(IdResources.server_raw_command);
        // A second command dialog confirmed with no text adds nothing: the transcript stays at
        // three entries.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, TypedCommandTest.shownTexts(activity).size());
        click(IdResources.sample_commands);
        // Picking the first entry of each sample list sends that sample as a command.
        shadowOf(dialog()).clickOnItem(0);
        assertTrue(TypedCommandTest.shownTexts(activity).contains("what's the weather tomorrow"));
        click(IdResources.sample_slots_menu);
        shadowOf(dialog()).clickOnItem(0);
        assertTrue(TypedCommandTest.shownTexts(activity).contains("call John Smith"));

        click(IdResources.session_info);
        String session = ((TextView) shadowOf(dialog()).getView()).getText().toString();
        // The session text includes the current session id from the core manager.
        assertTrue(session.contains("Session ID: " + activity.getMainActivityExtension()._coreManager.get().getSessionId()));
        press(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button starts a chooser, and the send intent inside its EXTRA_INTENT carries
        // exactly the text shown.
        assertEquals(session, ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(IdResources.feedback);
        // The feedback dialog's content holds a group with the text field at index 0 and the send
        // button at index 1.
        ViewGroup feedback = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) feedback.getChildAt(0)).setText("Great app");
        feedback.getChildAt(1).performClick();
        assertEquals("Great app", ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void requestsPopupsCardsTracingPromptsAndTheOtherItems() {
        click(IdResources.autodial);
        assertEquals("5555550100", started().getStringExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_NUMBER));
        assertTrue(click(IdResources.smstest));
        assertEquals("com.ixnotec.balerion.ACTION_NEW_INCOMING_MESSAGE", started().getAction());
        // The SMS test also queues a receipt item; poll removes it and returns null when the queue
        // is empty.
        assertNotNull(SmsReceiptItem.getQueue().poll());
        // Scheduled popups open at once while no dialog goes on; the requests start one.
        assertTrue(click(IdResources.test_server_command));
        assertTrue(click(IdResources.test_local_search_gas));
        // The two requests arrive in click order as the first two recorded events and carry
        // distinct request ids.
        DialogFlowRequestEvent stock = (DialogFlowRequestEvent) recorder.events.get(0);
        DialogFlowRequestEvent gas = (DialogFlowRequestEvent) recorder.events.get(1);
        assertEquals("stock", stock.getDictionary().getString("vcs_message_type"));
        assertEquals("ShowLocalSearchWidget", gas.getDictionary().getString("widget"));
        assertFalse(stock.getRequestId().equals(gas.getRequestId()));

        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(IdResources.conversation_layout)).getChildAt(0);
        int shown = items.getChildCount();
        assertTrue(click(IdResources.weather_forecast));
        // The forecast item adds exactly one item to the conversation.
        assertEquals(shown + 1, items.getChildCount());

        assertTrue(click(IdResources.method_tracing));
        // 2000 ms plus 30000 ms lets tracing start and run to its end, after which the trace file
        // exists in the external files directory.
        idle(2000 + 30000);
        assertTrue(new File(activity.getExternalFilesDir(null), "dma.trace").exists());

        // The item reports not handled yet still starts the speech engine, whose init the test
        // completes by hand.
        assertFalse(click(IdResources.vb_tts));
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String[] prompts = activity.getResources().getStringArray(ResourceIds.tts_prompts);
        assertEquals(prompts[0], tts.getLastSpokenText());
        // Finishing the utterance "tts0" and waiting 2000 ms makes the next prompt in the array
        // speak.
        tts.getUtteranceProgressListener().onDone("tts0");
        idle(2000);
        assertEquals(prompts[1], tts.getLastSpokenText());

        assertTrue(click(IdResources.test_access_denied));
        idle(3000);
        // The access-denied test item posts its notification after a delay that 3000 ms covers.
        assertEquals("Access denied", shadowOf(shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0)).getContentTitle());
        assertTrue(click(IdResources.dump_logcat));
        assertEquals("Logcat saved to /sdcard/logcat directory.", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{IdResources.mock_results, IdResources.send_where_are_you, IdResources.send_i_am_here}) {
            assertTrue(click(id));
        }
        // None of the three items above starts an activity.
        assertNull(started());
        assertTrue(click(IdResources.force_close));
        // The shadow records the kill of the app's own pid instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void testCommandsOpenTheMenuTheScreensAndSetTheNextRecording() throws Exception {
        // Test commands arrive as TestCommandEvent posts and take the same paths as the menu
        // items.
        EventBus.post(new TestCommandEvent(TestCommandEvent.Command.SHOW_MENU));
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
        EventBus.post(new TestCommandEvent(TestCommandEvent.Command.OPEN_SETTINGS));
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
        // Opening settings this way sets FLAG_DO_NOT_RESET in the screen's exit flags.
        assertTrue(MainActivityExtension.getExitFlags(activity.getMainActivityExtension()).isSet(ExitFlags$Flags.FLAG_DO_NOT_RESET));
        EventBus.post(new TestCommandEvent(TestCommandEvent.Command.OPEN_HELP));
        assertEquals(HelpActivity.class.getName(), started().getComponent().getClassName());
        EventBus.post(new TestCommandEvent(TestCommandEvent.Command.SET_SETTING).setSetting("accuracy_check_enabled", "true", "boolean", null));
        assertTrue(settings().isAccuracyCheckEnabled());

        File file = new File(activity.getFilesDir(), "recording.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("call mom");
        }
        // The file's text stands as the next recording; the mic click then delivers it as a
        // command, shown after the welcome as entries 1 and 2.
        EventBus.post(new TestCommandEvent(TestCommandEvent.Command.SET_NEXT_AUDIO_FILE).setAudioFile(file.getPath()));
        activity.findViewById(IdResources.mic_view).performClick();
        assertEquals(List.of("call mom", "You said: call mom"), TypedCommandTest.shownTexts(activity).subList(1, 3));
    }

    @Test
    public void theRatingLeadsToTheStoreOrTheSurveyAndTheUpgradeQuits() {
        // With activity checking on, a start with no matching activity throws, yet the rating
        // answer is still recorded as a yes.
        shadowOf(activity.getApplication()).checkActivities(true);
        MainActivityExtension.showAppRatingDialog();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("no store app: still a yes", List.of("GooglePlayStore yes"), recorder.events);
        shadowOf(activity.getApplication()).checkActivities(false);
        recorder.events.clear();
        MainActivityExtension.showAppRatingDialog();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=com.ixnotec.balerion", started().getDataString());
        MainActivityExtension.showAppRatingDialog();
        // Declining the rating offers a survey, and accepting that opens the survey page; the
        // events list the three answers in order.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(StringResources.offer_survey), shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(activity.getString(StringResources.survey_monkey_page_url), started().getDataString());
        assertEquals(List.of("GooglePlayStore yes", "GooglePlayStore no", "SurveyMonkey yes"), recorder.events);

        MainActivityExtension.showImplicitVBEnrollmentDialog();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(VoiceEnrollmentActivity.class.getName(), started().getComponent().getClassName());
        MainActivityExtension.showUpgradeReminderDialog();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(started());
        MainActivityExtension.showUpgradeReminderDialog();
        // A System.exit call would end the test JVM, so checkExit throws instead; checkPermission
        // is left empty so the manager can be installed and removed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Confirming the upgrade exits with status 0, and the store page was started before
            // the exit.
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> press(DialogInterface.BUTTON_POSITIVE)).getMessage());
        } finally {
            // Removed in finally so that later tests run without the throwing manager.
            System.setSecurityManager(null);
        }
        assertEquals("market://details?id=com.ixnotec.balerion", started().getDataString());
    }

    /** A command typed in the developer menu's Server command dialog. */
    private void type(String command) {
        click(IdResources.server_raw_command);
        ((EditText) shadowOf(dialog()).getView()).setText(command);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void theAccuracyCheckAsksAfterAnAnswerAndLogsOneResponseEachTime() throws Exception {
        type("who wrote Hamlet");
        idle(1500);
        // With the accuracy check disabled, no panel appears after an answer.
        assertNull(activity.findViewById(IdResources.notification_panel));

        settings().applyTestSetting("accuracy_check_enabled", "true", "boolean", null);
        type("what is the capital of Peru");
        idle(1500);
        View panel = activity.findViewById(IdResources.notification_panel);
        assertEquals("Did I get that right?", ((TextView) panel.findViewById(IdResources.message)).getText().toString());
        assertTrue(Screens.save(activity, "accuracy_check").length() > 0);
        panel.findViewById(IdResources.action_yes).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(IdResources.confirmation).getVisibility());
        // After yes the confirmation shows, and within 5000 ms plus 1000 ms the panel removes
        // itself.
        idle(5000 + 1000);
        assertNull(activity.findViewById(IdResources.notification_panel));

        type("and of Chile");
        idle(500);
        long now = SystemClock.uptimeMillis();
        ((View) activity.findViewById(IdResources.notification_panel).getParent())
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(1000);
        assertNull(activity.findViewById(IdResources.notification_panel));
        // Only the two accuracy responses are recorded: the first command, answered while the
        // check was off, logged none.
        assertEquals(List.of("yes", "none"), recorder.events);
    }
}
