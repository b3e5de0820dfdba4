/*
 * Drives the main activity under Robolectric through the services that sit beside the
 * conversation. Each test first calls start, which sets the shared controller and activity fields
 * that the other helpers read. It then acts through a service fetched from ServiceRegistry, a
 * system broadcast, an intent or a view, and checks app state, dialogs, toasts, started activities
 * and posted events. idle runs the main looper's due tasks, and later moves its clock so delayed
 * work fires in order. Recorder keeps every event it receives so a test can filter them by type
 * afterwards.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.IntentUtils;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.AnalyticsSetTimeEvent;
import com.ixnotec.balerion.events.other.DriverModeEvent;
import com.ixnotec.balerion.events.sensorlog.resource.SensorLogEvent;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.components.nac.events.builders.NacEventBuilder;
import com.ixnotec.balerion.ui.activities.HelpActivity;
import com.ixnotec.balerion.ui.activities.SettingsActivity;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.services.CountdownController;
import com.ixnotec.balerion.ui.services.ConversationStateService;
import com.ixnotec.balerion.ui.services.TransactionListener;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.unpublished.util.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The main screen's services besides the conversation, each started as the user or the system
 * starts it: a shared location's map, the layout's action buttons, a card's countdown and search,
 * an expired alarm, the lock screen, contact sync and network loss, calls, the headset button, the
 * logging session's timeout, the tips and the sensor log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenServicesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can deliver newIntent, pause and resume to the same activity instance that
     * start built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup takes the activity through create, start and resume; window focus is then reported by
     * hand and the looper idled, so work tied to focus has run before the test goes on.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        activity.onWindowFocusChanged(true);
        idle();
    }

    /**
     * Runs only the tasks already due, without moving the looper clock, so timers that are not yet
     * due stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the paused main looper clock forward and runs delayed tasks as they fall due; for
     * example later(2) then later(1) reaches a task posted for 3 seconds.
     */
    private static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private DialogFlowExtension$ProcessingState state() {
        return activity.getDialogFlowExtension().state();
    }

    /**
     * Looks the button up by tag inside the micbar, so the action string must equal that button's
     * tag; the looper is idled so the click's posted work has run.
     */
    private void tap(String action) {
        activity.findViewById(IdResources.micbar).findViewWithTag(action).performClick();
        idle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * Subscribes to every event type through onEvent(Object); the copy-on-write list lets events
     * be added while a test is streaming over it without a ConcurrentModificationException.
     */
    public static class Recorder extends EventSubscriber {
        final List<Object> events = new CopyOnWriteArrayList<>();

        public void onEvent(Object event) {
            events.add(event);
        }

        <T> List<T> of(Class<T> type) {
            // Keeps arrival order and includes subclasses of type, because isInstance is used
            // rather than an exact class match.
            List<T> found = new ArrayList<>();
            events.stream().filter(type::isInstance).forEach(event -> found.add(type.cast(event)));
            return found;
        }
    }

    @Test
    public void aSharedLocationOpensTheMapWhichItsPeersUpdatesMoveUntilAnError() throws Exception {
        // The location-sharing extras open the map state; the label shows the user name, then
        // latitude and longitude with five decimals, latitude first although longitude is passed
        // first.
        start(new Intent(app, MainActivity.class).putExtra(IntentUtils.EXTRA_LS_MAP, true)
                .putExtra(IntentUtils.EXTRA_LS_LONGITUDE, 2.35).putExtra(IntentUtils.EXTRA_LS_LATITUDE, 48.85)
                .putExtra(IntentUtils.EXTRA_LS_PEER_ID, "anna-1").putExtra(IntentUtils.EXTRA_LS_USER_NAME, "Anna"));
        TextView map = activity.findViewById(IdResources.ls_map_location);
        assertEquals(ApplicationState.LSMAP, activity.getMainActivityExtension().appState());
        assertTrue(map.getText().toString().startsWith("Anna\n48.85000, 2.35000"));
        // Writes a screenshot of the map state and checks only that a non-empty result came back.
        assertTrue(Screens.save(activity, "ls_map").length() > 0);

        ConversationStateService service = (ConversationStateService) ServiceRegistry.getService("IConversationStateService");
        // An update from a peer id other than the one shown leaves the label unchanged; only the
        // shown peer's update on the next call moves it.
        service.updateMap(null, 2.4, 48.9, "bob-2", "Bob", 0L);
        idle();
        assertTrue(map.getText().toString().startsWith("Anna\n48.85000"));
        service.updateMap(null, 2.36, 48.86, "anna-1", "Anna", 0L);
        idle();
        assertTrue(map.getText().toString().startsWith("Anna\n48.86000, 2.36000"));

        // An error intent marked as user-initiated leaves the map, returns to the conversation
        // state and shows the general location error popup.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra(IntentUtils.EXTRA_LS_ERROR, true)
                .putExtra(IntentUtils.EXTRA_USER_INITIATED, true));
        idle();
        assertEquals(ApplicationState.CONVERSATION, activity.getMainActivityExtension().appState());
        assertEquals(activity.getString(StringResources.location_sharing_general_error_popup_message),
                message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void theLayoutButtonsStopARecordingThenOpenHelpOrSettingsGoHomeOrTurnDriverMode() {
        start(null);
        View mic = activity.findViewById(IdResources.mic_view);
        // The click starts a recording; each layout button tapped afterwards must first end it, as
        // the READY checks show.
        mic.performClick();
        tap("ONHELP");
        assertEquals(DialogFlowExtension$ProcessingState.READY, state());
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The help screen opened from a tap gets by_voice false; the default of true in
        // getBooleanExtra makes a missing extra fail this check.
        assertFalse(help.getBooleanExtra("by_voice", true));

        mic.performClick();
        tap("ONSETTINGS");
        assertEquals(DialogFlowExtension$ProcessingState.READY, state());
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening settings sets FLAG_DO_NOT_RESET in the exit flags, which the test reads through
        // the extension's static accessor.
        assertTrue(MainActivityExtension.getExitFlags(activity.getMainActivityExtension()).isSet(ExitFlags$Flags.FLAG_DO_NOT_RESET));

        activity.sendCommand("hello");
        idle();
        // After a typed command, the home button leaves only the greeting in the conversation.
        tap("ONDRAGONHOME");
        assertEquals(List.of("What can I do for you?"), TypedCommandTest.shownTexts(activity));

        tap("ONDRIVERMODETOGGLE");
        assertTrue(activity.getMainActivityExtension()._settingsManager.get().isDriverModeOn());
        // A Recorder registered after the toggle still receives the DriverModeEvent, so the event
        // is delivered on registration rather than only to earlier subscribers.
        Recorder later = new Recorder();
        later.register();
        assertTrue(later.of(DriverModeEvent.class).get(0).isDriverModeOn());
    }

    @Test
    public void aCardsCountdownRunsItsActionAtZeroOrAtOnceAndItsSearchIsSentAsACommand() {
        start(null);
        CountdownController countdown = (CountdownController) ServiceRegistry.getService("ICountdownController");
        AtomicInteger runs = new AtomicInteger();
        // The action runs once the countdown ends 3 seconds later: nothing at 2 seconds, one run
        // at 3.
        countdown.startCountdown(3, 1, runs::incrementAndGet);
        later(2);
        assertEquals(0, runs.get());
        later(1);
        assertEquals(1, runs.get());
        countdown.startCountdown(3, 1, runs::incrementAndGet);
        // A stopped countdown never runs its action, even 5 seconds later.
        countdown.stopCountdown();
        later(5);
        assertEquals(1, runs.get());
        activity.findViewById(IdResources.mic_view).performClick();
        // stopCountDownAndRun runs the action at once, taking the count from 1 to 2, and the
        // recording begun just before is cancelled back to READY.
        countdown.stopCountDownAndRun();
        assertEquals(2, runs.get());
        assertEquals(DialogFlowExtension$ProcessingState.READY, state());

        TransactionListener search = (TransactionListener) ServiceRegistry.getService("ITransactionListener");
        // The search text is sent as a command and shown as the user's turn in the conversation.
        search.performSearchTransaction("weather in Paris");
        idle();
        assertTrue(TypedCommandTest.shownTexts(activity).contains("weather in Paris"));
        activity.findViewById(IdResources.mic_view).performClick();
        // Cancelling the transaction also ends the recording begun on the previous line.
        search.cancelTransaction();
        assertEquals(DialogFlowExtension$ProcessingState.READY, state());
    }

    @Test
    public void anExpiredAlarmShowsAPopupThatATapKeepsOpenAndWhoseClosingStopsTheAlarm() {
        start(null);
        android.app.AlarmManager alarms = app.getSystemService(android.app.AlarmManager.class);
        Intent expired = new Intent(AlarmManager.ALARM_ACTION).setPackage(app.getPackageName());
        // A real pending alarm is scheduled so that closing the popup can be seen to clear it from
        // the scheduled list.
        alarms.set(android.app.AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000,
                PendingIntent.getBroadcast(app, 0, expired, PendingIntent.FLAG_IMMUTABLE));
        // The broadcast carries the dialog id under ALARM_POPUP_DIALOG_ID_KEY, and the popup text
        // names that id.
        app.sendBroadcast(new Intent(expired).putExtra("ALARM_POPUP_DIALOG_ID_KEY", "wake-up"));
        idle();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = (TextView) shadowOf(popup).getView();
        assertEquals("Alarm wake-up is going off.", text.getText().toString());
        // Tapping the text keeps the popup open past 61 seconds; the second broadcast below, left
        // untouched, is closed by then.
        text.performClick();
        later(61);
        assertTrue(popup.isShowing());
        // The positive button closes the popup and cancels the scheduled alarm.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(popup.isShowing());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        app.sendBroadcast(new Intent(expired).putExtra("ALARM_POPUP_DIALOG_ID_KEY", "nap"));
        idle();
        later(61);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // After the reset the shadow has no latest dialog, so the null check shows that a
        // broadcast without the id key opens no popup.
        ShadowAlertDialog.reset();
        app.sendBroadcast(expired);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anInjectedCardBypassesTheLockScreenUntilTheScreenGoesOffOrIsLeftAlone() {
        // The receipt text is shown as a card, and the bypass extra lets the activity show over
        // the lock screen.
        Intent card = new Intent(app, MainActivity.class).putExtra(IntentUtils.EXTRA_RECEIPT_INJECTION, "Your ride is here")
                .putExtra(IntentUtils.EXTRA_BYPASS_LOCK_SCREEN, true);
        start(card);
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(TypedCommandTest.shownTexts(activity).contains("Your ride is here"));

        // Turning the screen off clears the show-when-locked flag.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(shadowOf(activity).getShowWhenLocked());

        controller.newIntent(card);
        // The flag is cleared by hand after the new intent, so the next check sees it set again by
        // the screen-on handling; 31 seconds without input then clears it.
        activity.setShowWhenLocked(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue(shadowOf(activity).getShowWhenLocked());
        later(31);
        assertFalse(shadowOf(activity).getShowWhenLocked());
    }

    @Test
    public void contactsSyncInTheBackgroundAndANetworkLossStopsTheTurnWithANotice() throws InterruptedException {
        start(null);
        // Contact sync logs from a background thread, so the log is polled up to 200 times 10 ms,
        // about 2 seconds.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("ContactSync").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals("contacts synced: 0", ShadowLog.getLogsForTag("ContactSync").get(0).msg);

        activity.findViewById(IdResources.mic_view).performClick();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Every registered network callback is told of a loss while recording; the turn stops at
        // READY and the network-lost popup is shown.
        shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onLost(ShadowNetwork.newInstance(1)));
        idle();
        assertEquals(DialogFlowExtension$ProcessingState.READY, state());
        assertEquals(activity.getString(StringResources.network_lost_message), message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void callsAreCountedTheHeadsetTapsTheMicTheLoggingSessionTimesOutAndOldVoicesGo() throws Exception {
        // Preferences are committed before start so the activity reads them at creation: activity
        // log upload on, and the logging session on with a 40-second inactivity timeout and
        // toasts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("upload_activity_logs", true)
                .putBoolean("ccl_enabled", true).putLong("ccl_inactivity_timeout_seconds", 40)
                .putBoolean("ccl_timeout_toast_enabled", true).commit();
        // The old voice file is created in the external files dir, and storage is marked mounted,
        // before start; the test later waits for it to be deleted.
        File oldVoice = new File(app.getExternalFilesDir(null), "main.10000300.com.nuance.balerion.obb");
        assertTrue(oldVoice.createNewFile());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start(null);
        MainActivityExtension extension = activity.getMainActivityExtension();

        // An off-hook phone state broadcast raises the call counter by exactly one.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE,
                TelephonyManager.EXTRA_STATE_OFFHOOK));
        idle();
        assertEquals(1, extension._nonUiHelper.getCallCounter().getCallCount());

        // A headset hook key-down starts a recording like a mic tap, and cancelTurn ends it so the
        // typed command below starts a fresh turn.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        idle();
        assertEquals(DialogFlowExtension$ProcessingState.RECORDING, state());
        activity.getDialogFlowExtension().cancelTurn(false);

        Recorder events = new Recorder();
        events.register();
        activity.sendCommand("hello");
        idle();
        // With the 40-second timeout, the warning toast comes at 30 seconds with 10 left, and the
        // session closes at 40, posting one NacEventBuilder.
        later(30);
        assertEquals("CCL close pending - will close in 10 seconds.", ShadowToast.getTextOfLatestToast());
        assertTrue(events.of(NacEventBuilder.class).isEmpty());
        later(10);
        assertEquals(1, events.of(NacEventBuilder.class).size());
        // The timeout is the second AnalyticsSetTimeEvent recorded, at index 1.
        assertEquals("CCL_TIMEOUT", events.of(AnalyticsSetTimeEvent.class).get(1).getType().name());
        assertEquals("CCL session closed.", ShadowToast.getTextOfLatestToast());

        // Deletion runs off the main thread, so the file is polled for up to about 2 seconds.
        for (int i = 0; i < 200 && oldVoice.exists(); i++) {
            Thread.sleep(10);
        }
        assertFalse(oldVoice.exists());
    }

    @Test
    public void aNewConversationShowsATipThatACardTakesAwayAndEachResumeLogsTheSensors() throws Exception {
        // Registered before start so the sensor log posted on the first resume is caught; only
        // events with a null event type are counted, one after start and two after a later resume.
        Recorder events = new Recorder();
        events.register();
        start(null);
        assertEquals(1L, events.of(SensorLogEvent.class).stream().filter(event -> event.getEventType() == null).count());

        // A new conversation shows the tip, whose text begins with the prompt checked here.
        activity.getDialogFlowExtension().newConversation();
        idle();
        TextView tip = activity.findViewById(IdResources.conversation_hint);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(tip.getText().toString().startsWith("Try saying:"));
        assertTrue(Screens.save(activity, "conversation_tip").length() > 0);

        // The injected card delivered through the new intent, followed by a pause and resume,
        // hides the tip, and the resume logs the sensors again.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra(IntentUtils.EXTRA_RECEIPT_INJECTION, "Your ride is here"));
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(2L, events.of(SensorLogEvent.class).stream().filter(event -> event.getEventType() == null).count());
    }
}
