/*
 * Builds and handles the main screen's menu, shown either as the system options menu or as a
 * PopupMenu anchored to the main_menu view, depending on DeviceUtils.usesOptionsMenu. Both forms
 * inflate the same layout and tick the driver-mode item from settings. Outside debug builds, both
 * also remove the session info, developer and feedback items. A static MenuInterceptor, when set,
 * replaces both the menu preparation and the item handling, and the static popup reference lets
 * hidePopup dismiss the current popup. handle maps item ids to actions: dialogs whose listeners
 * send commands or email, EventBus posts, scheduled intents, delayed runnables and JSON assets
 * sent as dialog requests.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnotec.androidcore.base.configuration.TtsPromptAudioResources;
import com.ixnotec.balerion.DebugFlags;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.MenuLayouts;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.dialogflowrequests.DialogFlowRequestEvent;
import com.ixnotec.balerion.events.other.ShowHelpEvent;
import com.ixnotec.balerion.events.settings.PreferenceChangedEvent;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;
import com.ixnotec.balerion.ui.activities.main.debug.MockIncomingMmsReceiptItem;
import com.ixnotec.balerion.ui.activities.main.debug.MockIncomingSmsReceiptItem;
import com.ixnotec.balerion.ui.activities.main.debug.MockWeather;
import com.ixnotec.balerion.ui.activities.popup.AutoDialPopupActivity;
import com.ixnotec.balerion.ui.feedback.FeedbackDialog;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;
import com.ixnotec.balerion.ui.compatibility.CompatibilityTextView;
import com.ixnotec.balerion.ui.popup.ActivityIntentScheduler;
import com.ixnotec.balerion.ui.popup.ActivityIntentSchedulerImpl.Type;
import com.ixnotec.balerion.ui.receipts.samples.SampleCommandProvider;
import com.ixnotec.balerion.ui.receipts.samples.SampleSlotProvider;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.util.DateUtil;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.DeviceUtils;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.ResourceUtil;
import com.ixnotec.dragon.toolkit.core.data.Data.Dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper functions for the main activity's options menu and popup menu
 */
public class MenuHelper {
    /**
     * Shared by every call site. While it is non-null, onPrepareOptionsMenu and handle delegate to
     * it and skip all built-in behaviour.
     */
    public static MenuInterceptor _menuInterceptor = null;
    /**
     * Last popup created by showPopup. It is kept so hidePopup can dismiss it, and it is replaced
     * on each new showPopup.
     */
    private static PopupMenu _popupMenu;


    /**
     * Hook that takes over the main menu; the result of its onOptionsItemSelected becomes handle's
     * return value.
     */
    public static interface MenuInterceptor {
        public void onPrepareOptionsMenu(Activity activity, Menu menu);

        public boolean onOptionsItemSelected(Activity activity, MenuItem item);

    }


    /**
     * The built-in menu returns on the next prepare and selection.
     */
    public static void clearMenuInterceptor() {
        DebugLog.debug(MenuHelper.class, "clearMenuInterceptor");
        _menuInterceptor = null;
    }


    /**
     * Shown through DialogHelper like the other dialogs here.
     */
    private static void feedbackMenu(final Context context) {
        final Dialog dialog = new FeedbackDialog(context);
        DialogHelper.showDialog(dialog);
    }


    /**
     * Joins all lines with no separator, so line breaks are dropped: the lines "{" and "}" give
     * "{}". For JSON this does no harm, since raw line breaks can only be whitespace between
     * tokens. The finally block closes the reader when asked, even if readLine throws.
     */
    private static String getDataFromReader(BufferedReader reader, boolean shouldClose) throws IOException {
        StringBuilder builderToReturn = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                builderToReturn.append(line);
            }
            return builderToReturn.toString();
        }
        finally {
            if (shouldClose) {
                reader.close();
            }
        }
    }


    /**
     * Returns true when the item was consumed. With an interceptor set, its answer is returned
     * unchanged; otherwise ids are tested one by one, and most matches return true at once. The
     * SMS and MMS tests and the two send_ items fall through to the final return with returnResult
     * still true. vb_tts, failed asset tests and any unknown id yield false.
     */
    @SuppressWarnings("deprecation")
    public static boolean handle(final MainActivity activity, MenuItem item, final SettingsManager settingsManager, final ReceiptsManager receiptsManager, final AnalyticsManager analyticsManager, final NetworkStatusManager networkStatusManager, final CoreManager coreManager, final TtsPromptAudioResources[] ttsPrompts) {
        boolean returnResult = true;
        // Made on every call but used only by the vb_tts branch.
        final TtsHelper ttsHelper = new TtsHelper(activity);

        if (_menuInterceptor != null) {
            returnResult = _menuInterceptor.onOptionsItemSelected(activity, item);

        }
        else {
            // Opens a dialog listing the local time plus session, user and analytics ids, with an
            // E-mail button.
            if (item.getItemId() == IdResources.session_info) {
                sessionIdMenu(activity, settingsManager, coreManager, analyticsManager);
                return true;
            }
            // Consumed with no action.
            if (item.getItemId() == IdResources.mock_results) {
                return true;
            }
            if (item.getItemId() == IdResources.feedback) {
                feedbackMenu(activity);
                return true;
            }
            if (item.getItemId() == IdResources.server_raw_command) {
                serverCommandMenu(activity);
                return true;
            }
            if (item.getItemId() == IdResources.sample_slots_menu) {
                sampleSlotsMenu(activity);
                return true;
            }
            if (item.getItemId() == IdResources.settings) {
                activity.getMainActivityExtension().settingsMenu(false);
                return true;
            }
            // Driver mode is not toggled here. A PreferenceChangedEvent for pref_driver_mode is
            // posted on the EventBus for its subscribers to act on.
            if (item.getItemId() == IdResources.menu_drivermode) {
                EventBus.post(new PreferenceChangedEvent().setPreferenceId(StringResources.pref_driver_mode).build());
                return true;
            }
            // Help is requested through the EventBus, flagged as not triggered by voice.
            if (item.getItemId() == IdResources.menu_help) {
                EventBus.post(new ShowHelpEvent().setByVoice(false).build());
                return true;
            }
            if (item.getItemId() == IdResources.force_close) {
                // force the process to close immediately
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
            }
            if (item.getItemId() == IdResources.dump_logcat) {
                DebugLog.dumpLogcat();
                Toast.makeText(activity, "Logcat saved to /sdcard/logcat directory.", Toast.LENGTH_SHORT).show();
                return true;
            }

            // Builds a test auto-dial intent with a fixed number, event code and subject. It goes
            // to ActivityIntentScheduler under AUTO_DIAL instead of being started here.
            // FLAG_ACTIVITY_NEW_TASK is required if it is later started from a non-activity
            // context.
            if (item.getItemId() == IdResources.autodial) {
                Intent intent = new Intent(activity, AutoDialPopupActivity.class);
                intent.setAction(AutoDialPopupActivity.ACTION_AUTODIAL_DIAL_EVENT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_NUMBER, "5555550100");     // test phone number
                intent.putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_CODE, "0000000");      // test event code
                intent.putExtra(AutoDialPopupActivity.INTENT_EXTRA_EVENT_SUBJECT, "Subject");   // test subject
                ActivityIntentScheduler.schedule(intent, Type.AUTO_DIAL, settingsManager);

                return true;
            }
            if (item.getItemId() == IdResources.smstest) {
                // A mock incoming SMS item is created and not kept. The incoming-message intent is
                // then scheduled, and the branch falls through to return true.
                new MockIncomingSmsReceiptItem(activity, null, null);
                ActivityIntentScheduler.schedule(new Intent("com.ixnotec.balerion.ACTION_NEW_INCOMING_MESSAGE"), Type.INCOMING_MESSAGE, settingsManager);
            }
            else if (!(item.getItemId() == IdResources.mock_results)) {
                if (item.getItemId() == IdResources.mmstest) {
                    // Same as the SMS test, but with a mock MMS item.
                    new MockIncomingMmsReceiptItem(activity, null, null);
                    ActivityIntentScheduler.schedule(new Intent("com.ixnotec.balerion.ACTION_NEW_INCOMING_MESSAGE"), Type.INCOMING_MESSAGE, settingsManager);
                }
                else if (!(item.getItemId() == IdResources.mock_results)) {
                    if (item.getItemId() == IdResources.send_where_are_you) {
                        // consumed without further action
                    }
                    else if (!(item.getItemId() == IdResources.mock_results)) {
                        if (item.getItemId() == IdResources.send_i_am_here) {
                            // consumed without further action
                        }
                        else if (item.getItemId() == IdResources.weather_daily) {
                            // Both weather tests pass the caller's receipts manager to
                            // MockWeather.
                            MockWeather.testDailyWeather(receiptsManager);
                            return true;
                        }
                        else if (item.getItemId() == IdResources.weather_forecast) {
                            MockWeather.testForecastWeather(receiptsManager);
                            return true;
                        }
                        else if (item.getItemId() == IdResources.method_tracing) {
                            // Tracing starts 2000 ms later on this thread's looper and then runs
                            // for 30 s; see MethodTracingTask.
                            Handler handler = new Handler();
                            handler.postDelayed(new MethodTracingTask(), 2000);
                            return true;
                        }
                        else if (item.getItemId() == IdResources.sample_commands) {
                            sampleCommandMenu(activity);
                            return true;
                        }
                        else if (item.getItemId() == IdResources.vb_tts) {
                            // Plays the prompts only when there is at least one. The sequence is
                            // posted with zero delay, so it starts after the current message
                            // finishes, and the item still returns false.
                            if (ttsPrompts != null && ttsPrompts.length > 0) {
                                TtsPromptSequence ttsPromptSequence = new TtsPromptSequence(ttsHelper, ttsPrompts, activity);
                                MainActivityExtension.getHandler().postDelayed(ttsPromptSequence, 0);
                            }
                            returnResult = false;
                        }
                        else if (item.getItemId() == IdResources.test_access_denied) {
                            // The access-denied notification appears 3000 ms after the tap.
                            ShowTestNotificationTask task = new ShowTestNotificationTask(activity, settingsManager, networkStatusManager);
                            MainActivityExtension.getHandler().postDelayed(task, 3000);
                            return true;
                        }
                        // Sends a dictionary loaded from a JSON file in the assets folder as a dialog request.
                        // The top-level JSON value in the file must be an object (not an array).
                        else if (item.getItemId() == IdResources.test_server_command) {
                            // IOException covers a missing or unreadable asset, and JSONException
                            // a file whose top level is not an object. Every failure is logged and
                            // reported as not consumed.
                            try {
                                startDialogAsProxyEvent(activity, "stock_request_dictionary.txt");
                                return true;
                            }
                            catch (IOException ioException) {
                                Log.e(".:|[]", ioException.toString());
                                return false;
                            }
                            catch (JSONException jsonException) {
                                Log.e(".:|[]", jsonException.toString());
                                return false;
                            }
                            catch (Exception e) {
                                Log.e(".:|[]", e.toString());
                                return false;
                            }
                        }
                        else if (item.getItemId() == IdResources.test_local_search_restaurant) {
                            // The local-search tests below differ only in the asset file, and each
                            // catches every exception in one clause.
                            try {
                                startDialogAsProxyEvent(activity, "debug/local_search_restaurant_dictionary.txt");
                                return true;
                            }
                            catch (Exception ex) {
                                Log.e(".:|[]", ex.toString());
                                return false;
                            }
                        }
                        else if (item.getItemId() == IdResources.test_single_local_search_restaurant) {
                            try {
                                startDialogAsProxyEvent(activity, "debug/local_search_restaurant_dictionary_1entry.txt");
                                return true;
                            }
                            catch (Exception ex) {
                                Log.e(".:|[]", ex.toString());
                                return false;
                            }
                        }
                        else if (item.getItemId() == IdResources.test_local_search_gas) {
                            try {
                                startDialogAsProxyEvent(activity, "debug/local_search_gas_dictionary.txt");
                                return true;
                            }
                            catch (Exception ex) {
                                Log.e(".:|[]", ex.toString());
                                return false;
                            }
                        }
                        else if (item.getItemId() == IdResources.test_local_search_disambiguation) {
                            try {
                                startDialogAsProxyEvent(activity, "debug/local_search_disambiguation_dictionary.txt");
                                return true;
                            }
                            catch (Exception ex) {
                                Log.e(".:|[]", ex.toString());
                                return false;
                            }
                        }
                        else {
                            // Any id not matched above is reported as not consumed.
                            returnResult = false;
                        }
                    }
                }
            }
        }
        return returnResult;
    }


    /**
     * Hide popup menu
     *
     * @param activity MainActivity
     */
    public static void hidePopup(final MainActivity activity) {
        // Options-menu devices close the system menu. Otherwise the last popup, if any, is
        // dismissed; with no popup yet, nothing happens.
        if (DeviceUtils.usesOptionsMenu(activity)) {
            activity.closeOptionsMenu();
        }
        else if (_popupMenu != null) {
            _popupMenu.dismiss();
        }
    }


    /**
     * Inflates the main layout into the given menu each time it is prepared, unless an interceptor
     * fills the menu instead.
     */
    @SuppressWarnings("deprecation")
    public static void onPrepareOptionsMenu(final MainActivity activity, Menu menu) {
        if (_menuInterceptor != null) {
            DebugLog.debug(MenuHelper.class, "intercept");
            _menuInterceptor.onPrepareOptionsMenu(activity, menu);
        }
        else {
            final MenuInflater inflater = activity.getMenuInflater();
            inflater.inflate(MenuLayouts.main, menu);

            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // Only a checkable driver-mode item is ticked, mirroring the current setting.
                if (item.getItemId() == IdResources.menu_drivermode && item.isCheckable()) {
                    item.setChecked(activity._settingsManager.isDriverModeOn());
                }
            }
            // Release builds drop the same three items that showPopup removes, so both lists must
            // change together.
            if (!DebugFlags.DEBUG) {
                menu.removeItem(IdResources.session_info);
                menu.removeItem(IdResources.developer_menu);
                menu.removeItem(IdResources.feedback);
            }
        }
    }


    // Show the sample commands menu
    private static void sampleCommandMenu(final MainActivity activity) {
        // Names come from the provider's set, so the list order is that set's iteration order.
        final Set<String> sampleCommands = SampleCommandProvider.getSampleNames();

        final CharSequence[] sampleCommandsArray = sampleCommands.toArray(new CharSequence[sampleCommands.size()]);
        final AlertDialog.Builder dialogBuilder = AlertDialogBuilderCompat.newBuilder(activity);
        dialogBuilder.setTitle(StringResources.dialog_main_activity_menu_sample_cmd_title);
        // The listener gets the same array, so the tapped index maps back to the displayed name.
        dialogBuilder.setItems(sampleCommandsArray, new SampleCommandClickListener(activity, sampleCommandsArray));
        DialogHelper.showDialog(dialogBuilder.create());
    }


    // Show the sample slots menu
    private static void sampleSlotsMenu(final MainActivity activity) {
        final Set<String> sampleSlots = SampleSlotProvider.getSampleNames();

        // Built the same way as the sample commands menu, but with the slot provider's names.
        final CharSequence[] sampleSlotsArray = sampleSlots.toArray(new CharSequence[sampleSlots.size()]);
        final AlertDialog.Builder dialogBuilder = AlertDialogBuilderCompat.newBuilder(activity);
        dialogBuilder.setTitle(StringResources.dialog_main_activity_menu_slots_cmd_title);
        dialogBuilder.setItems(sampleSlotsArray, new SampleSlotClickListener(activity, sampleSlotsArray));
        DialogHelper.showDialog(dialogBuilder.create());
    }


    // Show the server command menu
    private static void serverCommandMenu(final MainActivity activity) {
        // Free-form command dialog: whatever is typed is sent unchanged when OK is tapped.
        final AlertDialog.Builder dialogBuilder = AlertDialogBuilderCompat.newBuilder(activity);
        dialogBuilder.setTitle(StringResources.dialog_main_activity_menu_raw_cmd_title);
        dialogBuilder.setMessage(StringResources.dialog_main_activity_menu_raw_cmd_message);
        // The text is read from this field only when OK is tapped, not when the dialog is built.
        final EditText dialogEditText = new EditText(activity);
        dialogBuilder.setView(dialogEditText);
        dialogBuilder.setPositiveButton(StringResources.button_ok, new TypedCommandListener(dialogEditText, activity));
        DialogHelper.showDialog(dialogBuilder.create());
    }


    @SuppressWarnings("deprecation")
    private static void sessionIdMenu(final MainActivity activity, final SettingsManager settingsManager, final CoreManager coreManager, final AnalyticsManager analyticsManager) {
        // Local time as 17 digits, from year down to milliseconds (4 + 5 × 2 + 3).
        String dateTime = DateUtil.format(Calendar.getInstance().getTime(), "yyyyMMddHHmmssSSS");

        AlertDialog.Builder builder = AlertDialogBuilderCompat.newBuilder(activity);
        builder.setMessage(StringResources.dialog_main_activity_menu_session_id_header);
        builder.setCancelable(true);
        // Each localized label is followed directly by its value, so any separators must come from
        // the string resources. The same text is logged, shown and passed to the email listener.
        String sessionText =
                ResourceUtil.getString(activity, StringResources.dialog_main_activity_menu_session_id_text_s_localtime) + dateTime +
                ResourceUtil.getString(activity, StringResources.dialog_main_activity_menu_session_id_text_s_id) + coreManager.getSessionId() +
                ResourceUtil.getString(activity, StringResources.dialog_main_activity_menu_session_id_text_up_id) + coreManager.getUpId() +
                ResourceUtil.getString(activity, StringResources.dialog_main_activity_menu_session_id_text_app_id) + coreManager.getAppId() +
                ResourceUtil.getString(activity, StringResources.dialog_main_activity_menu_session_id_text_user_id) + coreManager.getUserId() +
                ResourceUtil.getString(activity, StringResources.dialog_main_activity_menu_session_id_text_last_ccl_rpid) + analyticsManager.getLastCclRpid() +
                ResourceUtil.getString(activity, StringResources.dialog_main_activity_menu_session_id_text_current_ccl_rpid) + analyticsManager.getCurrentCclRpid();
        DebugLog.debug(MenuHelper.class, sessionText);

        final TextView txtView = new CompatibilityTextView(activity);
        txtView.setTextColor(Color.BLACK);
        // setPadding takes pixels, so the side padding of 10 does not scale with screen density.
        txtView.setPadding(10, 0, 10, 0);
        txtView.setText(sessionText);
        builder.setNeutralButton("E-mail", new FeedbackEmailListener(activity, settingsManager, sessionText));
        builder.setView(txtView);
        // setInverseBackgroundForced is deprecated, which the annotation on this method silences.
        builder.setInverseBackgroundForced(true);
        DialogHelper.showDialog(builder.create());
    }


    /**
     * Replaces any earlier interceptor, since there is a single slot.
     */
    public static void setMenuInterceptor(MenuInterceptor menuInterceptor) {
        DebugLog.debug(MenuHelper.class, "setMenuInterceptor");
        _menuInterceptor = menuInterceptor;
    }


    /**
     * Show popup menu
     *
     * @param activity MainActivity
     */
    public static void showPopup(final MainActivity activity, final SettingsManager settingsManager, final ReceiptsManager receiptsManager, final AnalyticsManager analyticsManager, final NetworkStatusManager networkStatusManager, final CoreManager coreManager, final TtsPromptAudioResources[] ttsPrompts) {
        // On options-menu devices the system menu is opened and the managers go unused. Otherwise
        // any earlier popup is dismissed before a new one is built, so at most one popup is
        // tracked.
        if (DeviceUtils.usesOptionsMenu(activity)) {
            activity.openOptionsMenu();
        }
        else {
            View v = activity.findViewById(IdResources.main_menu);
            // In this branch hidePopup takes its popup path, dismissing the previous instance
            // before the field is overwritten.
            hidePopup(activity);
            _popupMenu = new PopupMenu(activity, v);
            _popupMenu.inflate(MenuLayouts.main);
            if (!DebugFlags.DEBUG) {
                Menu menu = _popupMenu.getMenu();
                if (menu != null) {
                    menu.removeItem(IdResources.session_info);
                    menu.removeItem(IdResources.developer_menu);
                    menu.removeItem(IdResources.feedback);
                }
            }
            // The driver-mode item mirrors the setting, as in the options menu.
            _popupMenu.getMenu().findItem(IdResources.menu_drivermode).setChecked(settingsManager.isDriverModeOn());
            // The click listener is built with the same managers and prompts that handle takes.
            _popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(activity, settingsManager, receiptsManager, analyticsManager, networkStatusManager, coreManager, ttsPrompts));
            _popupMenu.show();
        }
    }


    /**
     * Reads an asset as UTF-8, parses it as one JSON object, converts it to a Dictionary and posts
     * it on the EventBus as a DialogFlowRequestEvent. A missing asset throws IOException, and bad
     * syntax or a top-level array throws JSONException; both propagate to the caller.
     */
    private static void startDialogAsProxyEvent(final MainActivity activity, final String jsonFilename) throws IOException, JSONException {
        Dictionary formData = null;

        InputStreamReader streamToReadDebugInfoFrom = null;
        BufferedReader readerToReadDebugInfoFrom = null;
        /*
        Loads a JSON file from the assets folder and sends it as a dialog request.
        The file must hold a single JSON object.
         */
        // The file is decoded as UTF-8 whatever the platform's default charset is.
        streamToReadDebugInfoFrom = new InputStreamReader(activity.getAssets().open(jsonFilename), "UTF-8");
        readerToReadDebugInfoFrom = new BufferedReader(streamToReadDebugInfoFrom);

        // create a JSON Object from the file's data and convert it to a formData dictionary
        JSONObject receivedJSONObject = new JSONObject(getDataFromReader(readerToReadDebugInfoFrom, true));

        formData = Dictionary.createFromJSON(receivedJSONObject);
        // Each request gets a fresh random UUID, so repeated taps post distinct request ids.
        EventBus.post(new DialogFlowRequestEvent().setDictionary(formData).setRequestId(UUID.randomUUID().toString()));
    }
}
