/*
 * Hosts the settings headers and fills each header's screen. onBuildHeaders lists a fragment per
 * header; a BalerionPreferenceFragment inflates its XML and, on each resume, records its screen
 * and XML id and calls configureScreen, which dispatches on that id to a helper constructed with
 * this activity. The helpers and their listeners reach back through package fields (the Lazy
 * managers, _context) and through static accessors. A location row stores the picked location in
 * static fields before opening the location editor, which reads them through getters. Dialogs go
 * through updateDialog, and text input through showTextInputDialog.
 */
package com.ixnotec.balerion.ui.activities;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Switch;
import android.widget.TextView;

import com.ixnotec.android.synchronizer.api.preferences.LocationPreferences;
import com.ixnotec.android.synchronizer.api.preferences.UserLocation;
import com.ixnotec.balerion.AppXmlResourceIds;
import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.DebugFlags;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2ScreenEvent;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.location.GoogleLocationManager;
import com.ixnotec.balerion.logic.locationsharing.LocationSharingManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.stocks.IStocksManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendablePreferenceActivity;
import com.ixnotec.balerion.ui.activities.main.DialogHelper;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;
import com.ixnotec.balerion.ui.hints.HintsManager;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.DialogUtils;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.NullSafeUtils;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import dagger.Lazy;

/**
 * The settings: a list of headers, each opening one screen in the place of the list. What the
 * screens read through the static accessors (the screen shown last, the location being edited,
 * the settings activity in front) is kept in static fields.
 */
public class SettingsActivity extends ExtendablePreferenceActivity {
    /** The argument of a header's BalerionPreferenceFragment: the preference XML it shows. */
    static final String ARG_XML = "xml";
    /**
     * The first character must be a letter or digit, then 0 to 29 of letters, digits, space,
     * period, comma, apostrophe or hyphen, 1 to 30 in all; matches() needs the whole string, so
     * "Flat 2" passes while " Flat", "" and a 31-character label fail.
     */
    private static final Pattern LABEL = Pattern.compile("[\\p{L}\\p{N}][\\p{L}\\p{N} .,'-]{0,29}");

    /**
     * Set in onCreate and onResume, so it holds the activity most recently created or resumed; it
     * is null until the first onCreate, and getLocationLabelSet dereferences it unconditionally,
     * as getAutoStartDriverModePreference does once a screen exists.
     */
    private static SettingsActivity _front;
    /**
     * Written by BalerionPreferenceFragment in onCreate and onResume; read by the back-stack
     * listener and by getCurrentPreferenceScreen and getAutoStartDriverModePreference.
     */
    private static PreferenceScreen _currentPreferenceScreen;
    /**
     * The type, label and address of the location row clicked last, written just before the editor
     * opens.
     */
    private static String _userLocationType;
    private static String _userLocationLabel;
    /**
     * The address, which is null for the new-location row and for home or work before they are
     * saved.
     */
    private static String _userLocationLocation;

    /**
     * Filled by the component's inject in onCreate; each Lazy creates or fetches its manager on
     * its first get() and returns the same one afterwards.
     */
    Lazy<BackgroundJobRunnerManager> _backgroundJobRunnerManager;
    Lazy<DownloadManager> _downloadManager;
    Lazy<NetworkStatusManager> _networkStatusManager;
    Lazy<ConfigurationManager> _configurationManager;
    Lazy<SettingsManager> _settingsManager;
    Lazy<AlarmManager> _alarmManager;
    Lazy<CoreManager> _coreManager;
    Lazy<TimerManager> _timerManager;
    Lazy<IStocksManager> _stocksManager;
    Lazy<DeviceInfoManager> _deviceInfoManager;
    Lazy<HintsManager> _hintsManager;
    Lazy<GoogleLocationManager> _googleLocationManager;
    Lazy<BluetoothManager> _bluetoothManager;
    Lazy<LocationSharingManager> _locationSharingManager;
    Lazy<SyncEngineManager> _syncEngineManager;
    /**
     * The activity itself, set in onCreate, for helpers that take a Context.
     */
    Context _context;
    /**
     * Both action-bar views are created on first use and reused for every later screen that shows
     * them.
     */
    private TextView _locationTitleView;
    private Switch _driverModeSwitch;
    /**
     * The XML id of the fragment last resumed, used by the back-stack listener to configure that
     * screen again.
     */
    private int _shownXmlResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the Lazy fields; no get() on them may happen before this line.
        BalerionApplication.component(this).inject(this);
        _context = this;
        // Set here as well as in onResume, so the static accessors have an activity as soon as the
        // first screen is created.
        _front = this;
        // A screen shown again once the screen opened from it has closed shows what that one
        // saved on stopping, which happens after the screen has resumed.
        getFragmentManager().addOnBackStackChangedListener(() -> configureScreen(_shownXmlResId, _currentPreferenceScreen));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another SettingsActivity may have become the front one in the meantime; resuming makes
        // this one the front again.
        _front = this;
    }

    /** Back from a header's screen to the header list takes that screen's action-bar view away. */
    @Override
    public void onBackPressed() {
        // Counted before super pops the stack: 0 means no screen sits on top of the current one,
        // so this press leaves for the header list; 1 or more only pops back to the screen
        // underneath, whose action-bar view stays.
        boolean toHeaders = getFragmentManager().getBackStackEntryCount() == 0;
        super.onBackPressed();
        if (toHeaders) {
            getActionBar().setDisplayShowCustomEnabled(false);
        }
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        // Headers appear in the order of these calls, and the developer header is added last, only
        // when DebugFlags.DEBUG is set.
        addHeader(target, StringResources.settings_header_name, StringResources.settings_header_name_summary,
                R.drawable.settings_icon_name, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_name);
        addHeader(target, StringResources.settings_header_my_assistant, StringResources.settings_header_my_assistant_summary,
                R.drawable.settings_icon_my_assistant, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_my_assistant);
        addHeader(target, StringResources.settings_header_my_locations, StringResources.settings_header_my_locations_summary,
                R.drawable.settings_icon_my_locations, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_my_locations);
        // A zero XML id gives this header no arguments, because PreferencesMyStocks passes its XML
        // to the constructor instead.
        addHeader(target, StringResources.settings_header_my_stocks, StringResources.settings_header_my_stocks_summary,
                R.drawable.settings_icon_my_stocks, PreferencesMyStocks.class, 0);
        addHeader(target, StringResources.settings_header_my_teams, StringResources.settings_header_my_teams_summary,
                R.drawable.settings_icon_my_teams, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_my_teams);
        addHeader(target, StringResources.settings_header_notifications, StringResources.settings_header_notifications_summary,
                R.drawable.settings_icon_notifications, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_notifications);
        addHeader(target, StringResources.settings_header_auto_start_driver_mode, StringResources.settings_header_auto_start_driver_mode_summary,
                R.drawable.settings_icon_auto_start_driver_mode, SettingsActivity$PreferencesAutoStartDriverMode.class, 0);
        addHeader(target, StringResources.settings_header_location_sharing, StringResources.settings_header_location_sharing_summary,
                R.drawable.settings_icon_location_sharing, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_location_sharing);
        addHeader(target, StringResources.settings_header_account, StringResources.settings_header_account_summary,
                R.drawable.settings_icon_account, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_account);
        addHeader(target, StringResources.settings_header_general, StringResources.settings_header_general_summary,
                R.drawable.settings_icon_general, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_general);
        if (DebugFlags.DEBUG) {
            addHeader(target, StringResources.settings_header_developer, StringResources.settings_header_developer_summary,
                    R.drawable.settings_icon_developer, BalerionPreferenceFragment.class, AppXmlResourceIds.preference_screen_developer);
        }
    }

    private static void addHeader(List<Header> target, int titleResId, int summaryResId, int iconResId,
            Class<? extends Fragment> fragment, int xmlResId) {
        // The breadcrumb reuses the title resource, so both show the same text.
        Header header = new Header();
        header.titleRes = titleResId;
        header.breadCrumbTitleRes = titleResId;
        header.summaryRes = summaryResId;
        header.iconRes = iconResId;
        // The fragment is stored by class name; the activity instantiates it from that name, after
        // isValidFragment has accepted it.
        header.fragment = fragment.getName();
        // With a zero id there is no arguments Bundle, so a BalerionPreferenceFragment used this
        // way must be given a nonzero XML id by its constructor, or its onCreate cannot read
        // ARG_XML.
        if (xmlResId != 0) {
            header.fragmentArguments = new Bundle();
            header.fragmentArguments.putInt(ARG_XML, xmlResId);
        }
        target.add(header);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Accepts only names that begin with this class's name; nested classes such as
        // SettingsActivity$BalerionPreferenceFragment qualify because their binary names begin
        // with it, and any other class is refused.
        return fragmentName.startsWith(SettingsActivity.class.getName());
    }

    /** Fills a screen that a header's BalerionPreferenceFragment shows with what is stored. */
    void configureScreen(int xmlResId, PreferenceScreen screen) {
        // Runs on each resume of a screen and on each back-stack change, so every case must bear
        // repeated calls on the same screen; each helper is new per call, and an id not listed, 0
        // included, does nothing.
        switch (xmlResId) {
            case AppXmlResourceIds.preference_screen_account:
                new SettingsActivity$AccountPreferenceScreen(this).configureAccount(screen);
                break;
            case AppXmlResourceIds.preference_screen_developer:
                new SettingsActivity$DeveloperPreferenceScreen(this).configureDeveloper(screen);
                break;
            case AppXmlResourceIds.preference_screen_general:
                new SettingsActivity$GeneralPreferenceScreen(this).configureGeneral(screen);
                break;
            case AppXmlResourceIds.preference_screen_location_sharing:
                new SettingsActivity$LocationSharingPreferenceScreen(this).configureLocationSharing(screen);
                break;
            case AppXmlResourceIds.preference_screen_my_assistant:
                new SettingsActivity$MyAssistantPreferenceScreen(this).configureMyAssistant(screen);
                break;
            case AppXmlResourceIds.preference_screen_my_locations:
                // My locations is built here rather than in a helper, because its rows open the
                // editor through startPreferencePanel and write this class's static fields.
                configureMyLocations(screen);
                break;
            case AppXmlResourceIds.preference_screen_my_stocks:
                new SettingsActivity$MyStocksPreferenceScreen(this).configureMyStocks(screen);
                break;
            case AppXmlResourceIds.preference_screen_my_teams:
                new SettingsActivity$MyTeamsPreferenceScreen(this).configureSportsTeamPreference(screen);
                break;
            case AppXmlResourceIds.preference_screen_name:
                new SettingsActivity$NamePreferenceScreen(this).configureName(screen);
                break;
            case AppXmlResourceIds.preference_screen_notifications:
                new SettingsActivity$NotificationPreferenceScreen(this).configureNotifications(screen);
                break;
            default:
                break;
        }
    }

    /** One row for home, one for work, one for each other saved location, and one to add a new one. */
    private void configureMyLocations(PreferenceScreen screen) {
        // Cleared first because this runs again on every resume; without it the rows would pile
        // up.
        screen.removeAll();
        // The map is keyed by location type, so home and work are found under their fixed key
        // strings.
        Map<String, UserLocation> saved = new LocationPreferences(this).getLocations();
        String home = getString(StringResources.pref_str_location_key_home);
        String work = getString(StringResources.pref_str_location_key_work);
        // get returns null when that location is not saved, and the row then shows the default
        // label with no address.
        addLocation(screen, home, saved.get(home), getString(StringResources.pref_str_cat_me_my_locations_home));
        addLocation(screen, work, saved.get(work), getString(StringResources.pref_str_cat_me_my_locations_work));
        // The other saved locations follow in the map's iteration order, with the home and work
        // keys skipped so that those two appear only once.
        for (Map.Entry<String, UserLocation> location : saved.entrySet()) {
            if (!home.equals(location.getKey()) && !work.equals(location.getKey())) {
                addLocation(screen, location.getKey(), location.getValue(), null);
            }
        }
        String newLocation = getString(StringResources.pref_user_location_new_location_label);
        // The add row uses the placeholder string as both its type and its label, with no location
        // behind it.
        addLocation(screen, newLocation, null, newLocation);
    }

    private void addLocation(PreferenceScreen screen, String type, UserLocation location, String defaultLabel) {
        // A saved location supplies its own label and address; otherwise the default label is
        // shown with no address, so an unsaved work row reads as the work caption with an empty
        // summary.
        String label = location != null ? location.label : defaultLabel;
        String address = location != null ? location.address : null;
        Preference row = new Preference(this);
        row.setTitle(label);
        row.setSummary(address);
        // The click copies this row's values into the static fields just before the editor opens,
        // and a click on another row overwrites them.
        row.setOnPreferenceClickListener(preference -> {
            _userLocationType = type;
            _userLocationLabel = label;
            _userLocationLocation = address;
            // Opens the editor in place, with no arguments and no result target, under the
            // my-locations title; its class name passes isValidFragment.
            startPreferencePanel(SettingsActivity$PreferencesMyLocation.class.getName(), null,
                    StringResources.settings_header_my_locations, null, null, 0);
            return true;
        });
        screen.addPreference(row);
    }

    /**
     * These getters return the values of the location row clicked last, and null before any row
     * has been clicked.
     */
    static String getUserLocationType() {
        return _userLocationType;
    }

    static String getUserLocationLabel() {
        return _userLocationLabel;
    }

    static String getUserLocationLocation() {
        return _userLocationLocation;
    }

    /**
     * The screen of the BalerionPreferenceFragment created or resumed most recently, and null
     * before any.
     */
    static PreferenceScreen getCurrentPreferenceScreen() {
        return _currentPreferenceScreen;
    }

    /** A label is up to 30 letters, digits, spaces and . , ' -, and not the new-location placeholder. */
    static boolean checkLabel(SettingsActivity activity, String label) {
        // Null fails before the pattern is tried, and the new-location placeholder is refused even
        // if it fits the pattern.
        return label != null && LABEL.matcher(label).matches()
                && !label.equals(activity.getString(StringResources.pref_user_location_new_location_label));
    }

    /** The labels taken: home's, work's and those of the saved locations. */
    static Set<String> getLocationLabelSet() {
        // A set, so a label shared by several entries counts once; the home and work default
        // captions count as taken even when those locations were saved under other labels.
        Set<String> labels = new HashSet<>();
        labels.add(_front.getString(StringResources.pref_str_cat_me_my_locations_home));
        labels.add(_front.getString(StringResources.pref_str_cat_me_my_locations_work));
        for (UserLocation location : new LocationPreferences(_front).getLocations().values()) {
            labels.add(location.label);
        }
        return labels;
    }

    /** The settings activity in front shows the screens' alerts. */
    static SettingsActivity getAlertManager() {
        // Null until the first SettingsActivity has run onCreate.
        return _front;
    }

    void displayMessage(String title, String message) {
        // OK has a null listener, so pressing it only closes the dialog.
        updateDialog(AlertDialogBuilderCompat.newBuilder(this).setTitle(title).setMessage(message)
                .setPositiveButton(StringResources.button_ok, null).create());
    }

    /** The stored preferences, read and written for the screens. */
    static SettingsManager getPreferenceHelper(SettingsActivity activity) {
        return activity._settingsManager.get();
    }

    /** The activity turns driver mode on and off for the auto-start screen. */
    static SettingsActivity getDriverModeController(SettingsActivity activity) {
        // The activity itself, on which the auto-start screen calls switchDriverMode.
        return activity;
    }

    void switchDriverMode(String source, boolean on) {
        // source is used only in this log line.
        DebugLog.info(this, "driver mode " + (on ? "on" : "off") + ", by " + source);
        // Only the stored setting changes here; no switch view is touched.
        _settingsManager.get().setDriverModeOn(on);
    }

    /** The triggers' summary names the chosen ones, now and each time their list closes. */
    void configureAutoStartDriverModePreferenceDetails(Preference preference) {
        // Null when the current screen has no trigger list, which is what
        // getAutoStartDriverModePreference returns then.
        if (preference == null) {
            return;
        }
        // The cast requires the preference to be a ListPreferenceMultiSelect.
        ListPreferenceMultiSelect triggers = (ListPreferenceMultiSelect) preference;
        List<CharSequence> chosen = new ArrayList<>();
        // The stored value holds several values joined by the list's separator; a null result from
        // split leaves the loop with nothing to do.
        String[] values = NullSafeUtils.split(triggers.getValue(), triggers.getSeparator());
        for (int i = 0; values != null && i < values.length; i++) {
            int index = triggers.findIndexOfValue(values[i]);
            // A value with no matching entry is skipped, so values [a, x] where only a is an entry
            // name just a's entry.
            if (index >= 0) {
                chosen.add(triggers.getEntries()[index]);
            }
        }
        // No match gives the none string; otherwise the entries are joined with ", ", so two picks
        // read "First, Second".
        triggers.setSummary(chosen.isEmpty() ? getString(StringResources.pref_str_auto_start_driver_mode_none) : TextUtils.join(", ", chosen));
        // The listener calls this method again, so each closing of the list recomputes the summary
        // and sets the listener anew.
        triggers.setListener(changed -> configureAutoStartDriverModePreferenceDetails(triggers));
    }

    static Preference getAutoStartDriverModePreference() {
        // Null when no screen has been created yet; findPreference also returns null when the
        // current screen lacks the key.
        return _currentPreferenceScreen == null ? null
                : _currentPreferenceScreen.findPreference(_front.getString(StringResources.pref_auto_enable_driver_mode_value));
    }

    /** The switch in the action bar that turns the auto-start of driver mode on and off. */
    static CompoundButton getDriverModeSwitch(SettingsActivity activity) {
        // Built once with the action bar's themed context, so it takes the bar's styling; later
        // calls reuse the same switch.
        if (activity._driverModeSwitch == null) {
            activity._driverModeSwitch = new Switch(activity.getActionBar().getThemedContext());
        }
        // Shown again on every call, because a fragment's onPause hides the custom view.
        activity.showInActionBar(activity._driverModeSwitch);
        return activity._driverModeSwitch;
    }

    /** The location editor's label, in the action bar, follows the accepted label. */
    static TextView getLabelInput(SettingsActivity activity) {
        // The same TextView as getLocationTitleView, put into the action bar by that call.
        return activity.getLocationTitleView();
    }

    TextView getLocationTitleView() {
        if (_locationTitleView == null) {
            // Created on first use with the bar's themed context and reused afterwards.
            _locationTitleView = new TextView(getActionBar().getThemedContext());
        }
        // Shown on every call, as the fragment's onPause hides the custom view each time.
        showInActionBar(_locationTitleView);
        return _locationTitleView;
    }

    /** Shows the view at the end of the action bar until the screen showing it pauses. */
    private void showInActionBar(View view) {
        ActionBar actionBar = getActionBar();
        // setCustomView replaces any earlier custom view, so the switch and the title view never
        // show together; wrap-content size with END and CENTER_VERTICAL places the view at the end
        // of the bar, centred vertically.
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // The custom view stays hidden until this flag is set; BalerionPreferenceFragment.onPause
        // and onBackPressed clear it again.
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /** Shows the dialog, with the behaviour of the application's dialogs. */
    void updateDialog(AlertDialog dialog) {
        // show comes first, so configureDialog works on a dialog whose views have already been
        // created.
        dialog.show();
        DialogHelper.configureDialog(dialog);
    }

    /** Shows a dialog around the input whose OK and Cancel buttons do nothing yet. */
    AlertDialog showInputDialog(int titleResId, EditText input) {
        // Shown before it is returned, because an AlertDialog creates its buttons only on first
        // show, and callers fetch them with getButton to replace their listeners.
        AlertDialog dialog = AlertDialogBuilderCompat.newBuilder(this).setTitle(titleResId).setView(input)
                .setPositiveButton(StringResources.button_ok, null).setNegativeButton(StringResources.button_cancel, null).create();
        updateDialog(dialog);
        return dialog;
    }

    /** A text dialog that OK closes only when the listener accepts the trimmed text. */
    void showTextInputDialog(String value, int titleResId, SettingsActivity$IDialogConfirmListener listener) {
        EditText input = new EditText(this);
        input.setText(value);
        AlertDialog dialog = showInputDialog(titleResId, input);
        // Replacing the button's listener after show takes away the automatic dismiss, so the
        // dialog stays open whenever onConfirm returns false; "  abc " is passed as "abc".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            if (listener.onConfirm(input.getText().toString().trim())) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Calls after too when the dialog that the preference has just opened closes, once the
     * preference has handled the closing itself.
     */
    static void afterDialog(Preference preference, DialogInterface.OnDismissListener after) {
        // The preference must be a PreferenceScreen or a DialogPreference, or the cast throws;
        // getDialog returns null when no dialog is open, so this must run after the dialog has
        // opened.
        Dialog dialog = preference instanceof PreferenceScreen ? ((PreferenceScreen) preference).getDialog()
                : ((DialogPreference) preference).getDialog();
        // Both preference types are the dialog's dismiss listener, and setting a new one replaces
        // it, so the preference's own onDismiss is called from the new listener to keep its
        // handling.
        DialogInterface.OnDismissListener own = (DialogInterface.OnDismissListener) preference;
        dialog.setOnDismissListener(closed -> {
            // own runs first: an EditTextPreference hands its text to its change listener there,
            // so when the add-team dialog closes the team is saved before after rebuilds the list.
            own.onDismiss(closed);
            after.onDismiss(closed);
        });
    }

    /**
     * A screen of preferences from XML: the XML given to the constructor, or for a header the one
     * in its arguments.
     */
    public static class BalerionPreferenceFragment extends PreferenceFragment {
        /**
         * The XML to inflate; 0 means it is read from the arguments in onCreate.
         */
        private int _xmlResId;
        SettingsActivity _activity;

        /**
         * Public and without arguments so the framework can recreate the fragment from its class
         * name.
         */
        public BalerionPreferenceFragment() {
            this(0);
        }

        BalerionPreferenceFragment(int xmlResId) {
            _xmlResId = xmlResId;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment works only when hosted by a SettingsActivity, as the cast requires.
            _activity = (SettingsActivity) getActivity();
            if (_xmlResId == 0) {
                // The arguments are the Bundle that addHeader built, holding the XML id under
                // ARG_XML.
                _xmlResId = getArguments().getInt(ARG_XML);
            }
            addPreferencesFromResource(_xmlResId);
            // Set here and again in onResume, so the screen being built counts as current even
            // before it resumes.
            _currentPreferenceScreen = getPreferenceScreen();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Set again on each resume, so after a pop the screen shown again becomes current once
            // more.
            _currentPreferenceScreen = getPreferenceScreen();
            // Recorded so the back-stack listener configures this same screen.
            _activity._shownXmlResId = _xmlResId;
            // Configured on every resume, which refreshes the rows from what is stored.
            _activity.configureScreen(_xmlResId, getPreferenceScreen());
            AnalyticsV2ScreenEvent.ScreenType screenType = getScreenType();
            // The base getScreenType returns null, so only subclasses that override it post an
            // event.
            if (screenType != null) {
                EventBus.post(new AnalyticsV2ScreenEvent(screenType));
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // Hides any custom view this screen showed; the next screen that needs one turns it
            // back on through showInActionBar.
            _activity.getActionBar().setDisplayShowCustomEnabled(false);
        }

        /** The screen to report to analytics when it shows; null reports none. */
        AnalyticsV2ScreenEvent.ScreenType getScreenType() {
            return null;
        }
    }

    /**
     * My stocks: the followed tickers, each with a button to remove it, and a box that adds one.
     * The list is stored when the screen stops, if it changed.
     */
    public static class PreferencesMyStocks extends BalerionPreferenceFragment {
        /**
         * A TreeSet keeps the rows sorted and free of duplicates, so adding XYZ to {ABC, DEF}
         * gives rows ABC, DEF, XYZ.
         */
        Set<String> _myStocksSet;
        /**
         * Set on each change to the set and cleared by onStop once the set has been saved.
         */
        boolean _stockDirty;
        /** Company name to ticker. */
        Map<String, String> _allStocksInverseMap;
        /**
         * Kept so that onStop can close a removal dialog still open.
         */
        AlertDialog _removeStockDialog;
        private LayoutInflater _inflater;

        public PreferencesMyStocks() {
            super(AppXmlResourceIds.preference_screen_my_stocks);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            _inflater = inflater;
            IStocksManager stocksManager = _activity._stocksManager.get();
            // A copy, so edits reach the manager only when onStop saves them.
            _myStocksSet = new TreeSet<>(stocksManager.getMyStocks());
            // The map runs ticker to company name, as the inverse built below shows; if two
            // tickers share a company name, the inverse keeps the later one in iteration order.
            Map<String, String> allStocks = stocksManager.getAllStocks();
            _allStocksInverseMap = new HashMap<>();
            for (Map.Entry<String, String> stock : allStocks.entrySet()) {
                _allStocksInverseMap.put(stock.getValue(), stock.getKey());
            }
            // This layout replaces the fragment's default list view; the XML given to the
            // constructor is still loaded in onCreate.
            View view = inflater.inflate(LayoutResources.preferences_my_stocks, container, false);
            ViewGroup list = view.findViewById(IdResources.my_stocks_list);
            AutoCompleteTextView input = view.findViewById(IdResources.my_stocks_add);
            // The same object serves as the box's adapter and as its item-click listener.
            AutoCompleteOnClickListener adapter = new AutoCompleteOnClickListener(this, allStocks.keySet(), allStocks.values(), list, input);
            input.setAdapter(adapter);
            input.setOnItemClickListener(adapter);
            displayStocks(list);
            return view;
        }

        void displayStocks(ViewGroup parent) {
            // The rows are rebuilt in full on each call, in the set's sorted order.
            parent.removeAllViews();
            for (String ticker : _myStocksSet) {
                View row = _inflater.inflate(LayoutResources.my_stocks_row, parent, false);
                ((TextView) row.findViewById(IdResources.my_stocks_row_ticker)).setText(ticker);
                // Each remove button gets a listener holding its own ticker and this parent, so
                // the list can be redrawn afterwards.
                row.findViewById(IdResources.my_stocks_row_remove).setOnClickListener(new RemoveStockRequestListener(this, ticker, parent));
                parent.addView(row);
            }
        }

        /** The removal is done: its dialog is no longer pending. */
        void cleanupAfterConfirmRemoveStock(String ticker) {
            DebugLog.debug(this, "removed " + ticker);
            // Cleared so that onStop does not try to close a dialog that is already finished.
            _removeStockDialog = null;
        }

        @Override
        public void onStop() {
            super.onStop();
            // Closes a removal dialog still open before the screen stops.
            DialogUtils.dismiss(_removeStockDialog);
            // Saved only if changed; resetting the flag keeps a later stop without edits from
            // saving again.
            if (_stockDirty) {
                _activity._stocksManager.get().setMyStocks(_myStocksSet);
                _stockDirty = false;
            }
        }

        /** A row's remove button: asks before the ticker goes. */
        static class RemoveStockRequestListener implements View.OnClickListener {
            final PreferencesMyStocks stocks;
            final String ticker;
            final ViewGroup parent;

            RemoveStockRequestListener(PreferencesMyStocks stocks, String ticker, ViewGroup parent) {
                this.stocks = stocks;
                this.ticker = ticker;
                this.parent = parent;
            }

            @Override
            public void onClick(View view) {
                // The dialog is stored in the fragment so that onStop can close it; both button
                // listeners receive this listener, and through it the ticker and parent.
                stocks._removeStockDialog = AlertDialogBuilderCompat.newBuilder(stocks._activity)
                        .setMessage(stocks._activity.getString(StringResources.pref_str_remove_stock, ticker))
                        .setPositiveButton(StringResources.button_ok, new RemoveStockListener(this))
                        .setNegativeButton(StringResources.button_cancel, new DismissDialogListener(this)).create();
                stocks._activity.updateDialog(stocks._removeStockDialog);
            }
        }

        /** The suggestions of the add box, and the adding of the one the user picks. */
        static class AutoCompleteOnClickListener extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener {
            final Iterable<String> allTickers;
            final Iterable<String> allCompanies;
            final PreferencesMyStocks stocks;
            /**
             * The rows the adapter serves now; getCount, getItem and getView all read from it.
             */
            final List<String> filterList = new ArrayList<>();
            private final ViewGroup _parent;
            private final AutoCompleteTextView _input;

            AutoCompleteOnClickListener(PreferencesMyStocks stocks, Iterable<String> allTickers, Iterable<String> allCompanies,
                    ViewGroup parent, AutoCompleteTextView input) {
                this.stocks = stocks;
                this.allTickers = allTickers;
                this.allCompanies = allCompanies;
                _parent = parent;
                _input = input;
            }

            @Override
            public int getCount() {
                return filterList.size();
            }

            @Override
            public Object getItem(int position) {
                return filterList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the row id.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is reused; otherwise the platform's one-line dropdown
                // layout is inflated, whose root is a TextView.
                TextView view = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
                view.setText(filterList.get(position));
                return view;
            }

            @Override
            public Filter getFilter() {
                // A new filter on each call, holding this adapter.
                return new StockFilter(this);
            }

            /** A picked ticker joins the list; the "No Results" row adds nothing. */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String ticker = filterList.get(position);
                // The false flag clears the box without starting a new filtering pass.
                _input.setText("", false);
                // containsValue admits only real tickers, so a row such as "No Results" adds
                // nothing; add returns false for a ticker already in the set, which leaves the
                // flag and the rows unchanged.
                if (stocks._allStocksInverseMap.containsValue(ticker) && stocks._myStocksSet.add(ticker)) {
                    stocks._stockDirty = true;
                    stocks.displayStocks(_parent);
                }
            }
        }
    }
}
