/*
 * Drives each settings screen as a user would, and checks both what the settings store holds and
 * what the screen shows. Each test gets a fresh activity from the field initializer and opens one
 * header through open or openHeader. It then taps preferences with the SettingsTestSupport helpers
 * and answers the dialog that dialog() returns, the latest one shown. press and idle run the main
 * looper's queued work, so assertions on summaries and stored values come after them. Several
 * tests also reach the activity's managers directly to seed data before the screen is opened.
 */
package com.ixnotec.balerion.ui.activities;

import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.back;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.leaveSettings;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.dialog;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.idle;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.openHeader;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.openSettings;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.press;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.string;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotec.android.synchronizer.api.preferences.SportsTeamPreferences;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequestBase;
import com.ixnotec.balerion.events.phrasespotter.ResetEnrollmentRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.StopPhraseSpotterRequestBuilder;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.util.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Each settings screen, opened from its header, does what the user asks of it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * JUnit builds a new instance for each test, so each test starts on its own header list; the
     * voice test replaces it with an activity started from the main screen.
     */
    private SettingsActivity settings = openSettings();

    /**
     * Read on each call rather than kept, so it follows whichever activity the field holds after
     * the voice test replaces it.
     */
    private SettingsManager settingsManager() {
        return settings._settingsManager.get();
    }

    /**
     * Returns the screen made current by the tap, after the looper has run, so callers can find
     * preferences on it.
     */
    private PreferenceScreen open(int headerResId) {
        openHeader(settings, headerResId);
        return SettingsActivity.getCurrentPreferenceScreen();
    }

    /**
     * findPreference returns null for an unknown key, so a wrong key fails here with a
     * NullPointerException instead of an assertion.
     */
    private static CharSequence summary(PreferenceScreen screen, int keyResId) {
        return screen.findPreference(string(keyResId)).getSummary();
    }

    /**
     * Treats the dialog's custom view as the text field itself, so it only fits dialogs whose
     * whole view is an EditText; the positive press then idles the looper.
     */
    private static void enter(AlertDialog dialog, String text) {
        ((EditText) shadowOf(dialog).getView()).setText(text);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    /** Taps the rows of a multi-select list's dialog, as the user ticks them. */
    private static void tick(AlertDialog dialog, int... rows) {
        // Each row is built anew from the adapter and clicked directly, so the row's own click
        // handling does the ticking; rows are clicked in the order given.
        ListAdapter adapter = dialog.getListView().getAdapter();
        for (int row : rows) {
            adapter.getView(row, null, dialog.getListView()).performClick();
        }
    }

    /**
     * Taps a row of a list preference's dialog. The preference closes the dialog from its decor
     * view's queue, which runs once the window is laid out; Robolectric does not lay it out, so
     * the dialog is closed here.
     */
    private static void choose(AlertDialog dialog, int row) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        dialog.dismiss();
    }

    private static boolean ticked(AlertDialog dialog, int row) {
        View view = dialog.getListView().getAdapter().getView(row, null, dialog.getListView());
        // The check box is found by an id equal to the row index, which the rows must give it; any
        // other id returns null and fails with a NullPointerException.
        return ((CheckBox) view.findViewById(row)).isChecked();
    }

    @Test
    public void twitterCheckboxSignsInAndIsClearedWhenTheSignInFails() {
        PreferenceScreen screen = open(StringResources.settings_header_account);
        // Tapping ticks the box at once but leaves it disabled until the queued work runs; after
        // idle it is enabled again and the sign-in activity has been started.
        CheckBoxPreference twitter = (CheckBoxPreference) tap(screen, StringResources.pref_twitter_logged_in);
        assertTrue(twitter.isChecked());
        assertFalse(twitter.isEnabled());
        idle();
        assertTrue(twitter.isEnabled());
        Intent signIn = shadowOf(settings).getNextStartedActivity();
        assertEquals(FakeTwitterActivity.class.getName(), signIn.getComponent().getClassName());
        // Creates the started activity from the captured intent and reports a failed sign-in
        // through its listener, which must untick the box.
        FakeTwitterActivity login = Robolectric.buildActivity(FakeTwitterActivity.class, signIn).create().get();
        login.listener().onComplete(false);
        assertFalse(twitter.isChecked());
    }

    @Test
    public void developerOptionsShowWhatIsStored() {
        PreferenceScreen screen = open(StringResources.settings_header_developer);
        // Before any edit the summaries show the stored values: the debug server address resource
        // and the default dialog dictation type.
        assertEquals(string(StringResources.a2a_server_url_debug), summary(screen, StringResources.pref_a2a_server_url));
        assertEquals("searchormessaging", summary(screen, StringResources.pref_dictation_type_for_dialog));

        EditTextPreference clientApplication = (EditTextPreference) tap(screen, StringResources.pref_client_application);
        clientApplication.getEditText().setText("car-kit");
        // The positive button writes the edit text into the preference, and the summary follows
        // it.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("car-kit", summary(screen, StringResources.pref_client_application));

        EditTextPreference server = (EditTextPreference) tap(screen, StringResources.pref_a2a_server_url);
        server.getEditText().setText("http://localhost:9000/a2a");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://localhost:9000/a2a", summary(screen, StringResources.pref_a2a_server_url));

        // Row 0 of the list is the enabled choice; idle lets the change run before the store and
        // the summary are checked.
        assertEquals("Disabled", summary(screen, StringResources.pref_seamless_wup));
        tap(screen, StringResources.pref_seamless_wup);
        choose(dialog(), 0);
        idle();
        assertTrue(settingsManager().isSeamlessWupEnabled());
        assertEquals("Enabled", summary(screen, StringResources.pref_seamless_wup));

        // A nested screen: its preferences are tapped on it, while summary still finds them from
        // the parent, since findPreference searches sub-groups.
        PreferenceScreen dictationTypes = (PreferenceScreen) tap(screen, StringResources.pref_dictation_types);
        tap(dictationTypes, StringResources.pref_dictation_type_for_dialog);
        // The keyboard is shown from queued work, so the looper runs before the soft input is
        // checked.
        idle();
        AlertDialog dictation = dialog();
        InputMethodManager keyboard = (InputMethodManager) settings.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        enter(dictation, "web");
        assertEquals("web", settingsManager().getDictationTypeForDialog());
        assertEquals("web", summary(screen, StringResources.pref_dictation_type_for_dialog));
        tap(dictationTypes, StringResources.pref_dictation_type_for_dialog);
        // An empty entry restores the default shown at the start, not an empty value.
        enter(dialog(), "");
        assertEquals("searchormessaging", settingsManager().getDictationTypeForDialog());
        settingsManager().setDictationTypeForDictation("notes");
        tap(dictationTypes, StringResources.pref_dictation_type_for_dictation);
        // The neutral button resets the type to "dictation", replacing the "notes" stored just
        // before.
        press(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("dictation", settingsManager().getDictationTypeForDictation());
        // Changed in the store behind the open sub-screen; closing that screen and idling must
        // refresh the parent's summary to it.
        settingsManager().setDictationTypeForDialog("sms");
        dictationTypes.getDialog().dismiss();
        idle();
        assertEquals("sms", summary(screen, StringResources.pref_dictation_type_for_dialog));
    }

    @Test
    public void resetForgetsTheSettingsOnlyWhenConfirmed() {
        settingsManager().setName("Ann");
        PreferenceScreen screen = open(StringResources.settings_header_general);
        tap(screen, StringResources.pref_reset_application);
        // Cancelling keeps the stored name; only the positive button clears it to null.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Ann", settingsManager().getName());
        tap(screen, StringResources.pref_reset_application);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(settingsManager().getName());
    }

    /** Exit ends the process from the UI thread: the runnable is queued there, and left unrun. */
    @Test
    public void exitQueuesTheEndOfTheProcessOnTheUiThread() throws Exception {
        PreferenceScreen screen = open(StringResources.settings_header_general);
        tap(screen, StringResources.pref_exit);
        // The main queue is read through its private head field and each message's next link,
        // which lists the pending work without running it; idle would run the queued runnable.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        List<Runnable> queued = new ArrayList<>();
        for (Message message = (Message) head.get(Looper.getMainLooper().getQueue()); message != null; message = (Message) next.get(message)) {
            // Messages posted without a runnable give a null callback, which the instanceof check
            // below never matches.
            queued.add(message.getCallback());
        }
        assertTrue(queued.stream().anyMatch(runnable -> runnable instanceof SettingsActivity$GeneralPreferenceScreen$4$2));
    }

    @Test
    public void locationSharingStopsWithThePeersPicked() {
        // Seeds the location-sharing preferences with JSON maps of id to name, two subscribers and
        // one subscribed peer; commit writes them before the screen reads them.
        settings.getSharedPreferences("location_sharing", Context.MODE_PRIVATE).edit()
                .putString("subscribers", "{\"p1\":\"Ann\",\"p2\":\"Bob\"}")
                .putString("subscribed", "{\"p3\":\"Cid\"}").commit();
        PreferenceScreen screen = open(StringResources.settings_header_location_sharing);
        // The summary is the peer-count string formatted with 2, the number of seeded subscribers.
        assertEquals(settings.getString(StringResources.pref_str_peers_count, 2), summary(screen, StringResources.pref_show_subscribers));

        ListPreferenceCheckOnClosing subscribers = (ListPreferenceCheckOnClosing) tap(screen, StringResources.pref_show_subscribers);
        AlertDialog picker = dialog();
        // Ticking rows 0 and 1 and confirming leaves only p2 among the subscribers, and the count
        // shown drops to 1.
        tick(picker, 0, 1);
        press(picker, AlertDialog.BUTTON_POSITIVE);
        Map<String, String> left = settings._locationSharingManager.get().getSubscribers();
        assertEquals(Arrays.asList("p2"), new ArrayList<>(left.keySet()));
        assertEquals(settings.getString(StringResources.pref_str_peers_count, 1), summary(screen, StringResources.pref_show_subscribers));
        // The preference value is empty after closing, so the reopened dialog shows row 1
        // unticked; that dialog is then cancelled.
        assertEquals("", subscribers.getValue());
        tap(screen, StringResources.pref_show_subscribers);
        assertFalse(ticked(dialog(), 1));
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);

        tap(screen, StringResources.pref_location_sharing_info);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // Cancelling keeps the one subscribed peer; confirming clears both the subscribed and the
        // subscriber counts to 0.
        tap(screen, StringResources.pref_stop_sharing_all);
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, settings._locationSharingManager.get().getSubscribedCount());
        tap(screen, StringResources.pref_stop_sharing_all);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, settings._locationSharingManager.get().getSubscribedCount());
        assertEquals(0, settings._locationSharingManager.get().getSubscriberCount());
    }

    /** Keeps the phrase-spotter requests the screens post. */
    public static class Requests {
        final List<PhraseSpotterRequestBase> posted = new ArrayList<>();

        public void onEvent(PhraseSpotterRequestBase request) {
            // Kept in arrival order, so the test can check the order in which the screen posts its
            // requests.
            posted.add(request);
        }
    }

    @Test
    public void voiceEnrollmentResetsOnlyWhenConfirmed() {
        // Enrolled with a count of 3 and a custom wake-up word, so the reset has each of these to
        // undo.
        settingsManager().setVoiceBiometricsEnrolled(true);
        settingsManager().setEnrollmentCount(3);
        settingsManager().setUseDefaultWakeUpWord(false);
        PreferenceScreen screen = open(StringResources.settings_header_my_assistant);
        assertEquals(settings.getString(StringResources.pref_str_voice_enrolled, 3), summary(screen, StringResources.pref_voice_enrollment));
        Requests requests = new Requests();
        // Registered after the screen opens, so only requests caused by the taps below are
        // recorded.
        EventBus.register(requests);

        tap(screen, StringResources.pref_voice_enrollment);
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(settingsManager().isVoiceBiometricsEnrolled());
        tap(screen, StringResources.pref_voice_enrollment);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // dialog() still returns the confirmation dialog, which the positive press has closed.
        assertFalse(dialog().isShowing());
        assertFalse(settingsManager().isVoiceBiometricsEnrolled());
        assertEquals(0, settingsManager().getEnrollmentCount());
        assertEquals(string(StringResources.default_wake_up_word), summary(screen, StringResources.pref_wake_up_word_customization));
        assertEquals(string(StringResources.pref_str_voice_not_enrolled), summary(screen, StringResources.pref_voice_enrollment));
        // Exactly three requests, in order: reset the enrollment, stop the spotter, then start it
        // again with a STANDARD request.
        assertEquals(3, requests.posted.size());
        assertTrue(requests.posted.get(0) instanceof ResetEnrollmentRequestBuilder);
        assertTrue("the spotter is stopped, then started again", requests.posted.get(1) instanceof StopPhraseSpotterRequestBuilder);
        assertTrue(requests.posted.get(2) instanceof PhraseSpotterRequest);
        assertEquals(IPSRequest$Type.STANDARD, requests.posted.get(2).getType());
    }

    @Test
    public void theVoiceChosenFromTheSettingsButtonSpeaksTheNextAnswer() {
        // Two voices of the same locale are registered with the shadow; choosing row 1 below must
        // pick the second one.
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-one", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, Set.of()));
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-two", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, Set.of()));
        // Settings is reached the way the user does, by clicking the view tagged ONSETTINGS in the
        // main screen's mic bar; the main activity is paused and stopped as when covered, and its
        // started intent builds the settings activity that replaces the field's one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(IdResources.micbar).findViewWithTag("ONSETTINGS").performClick();
        main.pause().stop();
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        PreferenceScreen screen = open(StringResources.settings_header_my_assistant);
        // Reports a successful init to the listener of the newest engine before the voice list is
        // opened.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        ListPreference voice = (ListPreference) tap(screen, StringResources.pref_tts_voice);
        choose(dialog(), 1);
        idle();
        assertEquals("en-us-x-two", voice.getSummary());
        // Twice: back from the assistant screen, then out of the settings, before the main
        // activity comes back through restart, start and resume.
        back(settings);
        back(settings);
        main.restart().start().resume();
        main.get().sendCommand("what time is it");
        idle();
        // The reply is checked on the newest engine, which must speak with the voice chosen in the
        // settings.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("You said: what time is it", tts.getLastSpokenText());
        assertEquals("en-us-x-two", tts.getCurrentVoice().getName());
    }

    @Test
    public void teamsAreRemovedOnConfirmAndAdded() {
        // A LinkedHashMap keeps the insertion order; after row 0 is removed only the second team
        // is stored, so row 0 was the first team.
        Map<String, String> teams = new LinkedHashMap<>();
        teams.put("celtics", "Celtics");
        teams.put("bruins", "Bruins");
        new SportsTeamPreferences(teams, settings).save(true);
        PreferenceScreen screen = open(StringResources.settings_header_my_teams);
        PreferenceCategory list = (PreferenceCategory) screen.findPreference(string(StringResources.pref_my_teams));
        assertEquals(2, list.getPreferenceCount());

        // Team rows are tapped by the Preference object taken from the category, not by a key.
        tap(screen, list.getPreference(0));
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getPreferenceCount());
        tap(screen, list.getPreference(0));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list.getPreferenceCount());
        // Reloads the stored teams, so the store and not only the list is checked.
        assertEquals(new HashSet<>(Arrays.asList("bruins")), new SportsTeamPreferences(settings).load().keySet());

        EditTextPreference add = (EditTextPreference) tap(screen, StringResources.pref_add_team);
        add.getEditText().setText("Red Sox");
        // The typed name is appended as the second row, after the remaining team.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, list.getPreferenceCount());
        assertEquals("Red Sox", list.getPreference(1).getTitle());
    }

    @Test
    public void nameSpellingAndPronunciationStayInStep() {
        PreferenceScreen screen = open(StringResources.settings_header_name);
        tap(screen, StringResources.pref_my_name_spell);
        // Surrounding spaces are trimmed, and the pronunciation and its summary take the spelled
        // name.
        enter(dialog(), " Ann ");
        assertEquals("Ann", settingsManager().getName());
        assertEquals("Ann", settingsManager().getNamePronunciation());
        assertEquals("Ann", summary(screen, StringResources.pref_my_name_pronounce));
        tap(screen, StringResources.pref_my_name_pronounce);
        // Editing the pronunciation changes only the pronunciation; the spelling and its summary
        // stay.
        enter(dialog(), "Anne");
        assertEquals("Anne", settingsManager().getNamePronunciation());
        assertEquals("the spelling stays", "Ann", settingsManager().getName());
        assertEquals("Ann", summary(screen, StringResources.pref_my_name_spell));
    }

    @Test
    public void autodialNumberIsStoredOnlyWhenValid() {
        PreferenceScreen screen = open(StringResources.settings_header_notifications);
        tap(screen, StringResources.pref_autodial_default_number);
        // A valid number is stored as typed, while the summary shows it formatted, here
        // "+16175550100" as "+1 617-555-0100".
        enter(dialog(), "+16175550100");
        assertEquals("+16175550100", settingsManager().getAutodialDefaultNumber());
        assertEquals("+1 617-555-0100", summary(screen, StringResources.pref_autodial_default_number));
        tap(screen, StringResources.pref_autodial_default_number);
        // Text that is not a number keeps the previous number and shows the failure toast.
        enter(dialog(), "call me");
        assertEquals("+16175550100", settingsManager().getAutodialDefaultNumber());
        assertEquals(string(StringResources.toast_settings_activity_autodial_default_number_failure), ShadowToast.getTextOfLatestToast());
        tap(screen, StringResources.pref_autodial_default_number);
        // An empty entry clears the number and brings back the default summary.
        enter(dialog(), "");
        assertEquals("", settingsManager().getAutodialDefaultNumber());
        assertEquals(string(StringResources.pref_str_autodial_user_default_number_summary), summary(screen, StringResources.pref_autodial_default_number));
    }

    @Test
    public void autoStartSwitchAndTriggersStartDriverMode() {
        new ListPreferenceMultiSelect(settings).setEntries(new CharSequence[] {"Wired headset"}); // one made in code has no entries yet
        PreferenceScreen screen = open(StringResources.settings_header_auto_start_driver_mode);
        // setChecked fires the switch's listener directly, so the store changes without idling.
        CompoundButton autoStart = SettingsActivity.getDriverModeSwitch(settings);
        autoStart.setChecked(true);
        assertTrue(settingsManager().isAutoStartDriverModeEnabled());
        assertFalse("no trigger is chosen", settingsManager().isDriverModeOn());

        ListPreferenceMultiSelect triggers = (ListPreferenceMultiSelect) tap(screen, StringResources.pref_auto_enable_driver_mode_value);
        AlertDialog picker = dialog();
        // Ticking rows 0 and 2 stores the wired-headset and car-dock values joined by the default
        // separator, while the summary joins their labels with a comma and a space.
        tick(picker, 0, 2);
        press(picker, AlertDialog.BUTTON_POSITIVE);
        String separator = ListPreferenceMultiSelect.DEFAULT_SEPARATOR;
        assertEquals(string(StringResources.pref_auto_enable_driver_mode_value_on_wired_headset) + separator
                + string(StringResources.pref_auto_enable_driver_mode_value_in_car_dock), settingsManager().getAutoStartDriverModeValue());
        assertEquals("Wired headset, Car dock", triggers.getSummary());
        tap(screen, StringResources.pref_auto_enable_driver_mode_value);
        // Reopened, the dialog shows the stored choices; ticking row 2 again unticks the car dock
        // and leaves only the wired headset.
        assertTrue(ticked(dialog(), 0));
        assertFalse(ticked(dialog(), 1));
        tick(dialog(), 2);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(settingsManager().isWiredHeadsetAutoStart());
        assertFalse(settingsManager().isInCarDockAutoStart());

        // Off, then the headset is plugged in through AudioManager, then on again: with the
        // headset trigger chosen and the headset in, enabling starts driver mode at once.
        autoStart.setChecked(false);
        ((AudioManager) settings.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        autoStart.setChecked(true);
        assertTrue(settingsManager().isDriverModeOn());
        autoStart.setChecked(false);
        assertFalse(settingsManager().isAutoStartDriverModeEnabled());
        assertFalse("driver mode started by the headset stops with auto-start", settingsManager().isDriverModeOn());
    }

    @Test
    public void stocksAreRemovedOnConfirmAndAddedFromTheSuggestions() throws Exception {
        settings._stocksManager.get().setMyStocks(new HashSet<>(Arrays.asList("IBM", "MSFT")));
        openHeader(settings, StringResources.settings_header_my_stocks);
        ViewGroup rows = settings.findViewById(IdResources.my_stocks_list);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).findViewById(IdResources.my_stocks_row_remove).performClick();
        // Cancelling keeps both rows; confirming removes the row at index 0.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).findViewById(IdResources.my_stocks_row_remove).performClick();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, rows.getChildCount());

        // The add box's adapter is the suggestion listener itself, whose filterList holds the
        // current suggestions.
        SettingsActivity.PreferencesMyStocks.AutoCompleteOnClickListener suggestions = (SettingsActivity.PreferencesMyStocks.AutoCompleteOnClickListener)
                ((AutoCompleteTextView) settings.findViewById(IdResources.my_stocks_add)).getAdapter();
        suggest(suggestions, "zz");
        // A prefix with no match gives the single "No Results" entry; "in" gives two tickers,
        // compared as sets so their order does not matter.
        assertEquals(Arrays.asList("No Results"), suggestions.filterList);
        suggest(suggestions, "in");
        assertEquals(new HashSet<>(Arrays.asList("INTC", "IBM")), new HashSet<>(suggestions.filterList));
        // Picks by position in filterList, passing null for parent and view; the new ticker then
        // shows in the top row.
        suggestions.onItemClick(null, null, suggestions.filterList.indexOf("INTC"), 0);
        assertEquals(2, rows.getChildCount());
        assertEquals("INTC", ((TextView) rows.getChildAt(0).findViewById(IdResources.my_stocks_row_ticker)).getText().toString());

        // The stored set is checked only after the activity stops, once the user has left the
        // settings.
        leaveSettings();
        assertEquals(new HashSet<>(Arrays.asList("INTC", "MSFT")), settings._stocksManager.get().getMyStocks());
    }

    /** Types the text into the add box and waits for its suggestions. */
    private static void suggest(SettingsActivity.PreferencesMyStocks.AutoCompleteOnClickListener suggestions, String text) throws InterruptedException {
        // Cleared first, so an empty list means no result has arrived yet.
        suggestions.filterList.clear();
        // Filter does its filtering on a worker thread and posts the results to the main looper,
        // so the loop sleeps 10 ms and idles, up to 200 times or about 2 seconds; if nothing
        // arrives, the list stays empty and the caller's assertion fails.
        suggestions.getFilter().filter(text);
        for (int i = 0; i < 200 && suggestions.filterList.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
