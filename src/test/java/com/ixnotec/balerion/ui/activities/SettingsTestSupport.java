package com.ixnotec.balerion.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the settings the way the user does: opens them as the main menu does, taps a header,
 * a preference, a dialog button.
 */
final class SettingsTestSupport {
    private SettingsTestSupport() {
    }

    private static ActivityController<SettingsActivity> settings;

    /** Settings opened as the main menu's Settings item and the OPEN_SETTINGS test command do. */
    static SettingsActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        return settings.get();
    }

    /** The user leaves the settings for another activity. */
    static void leaveSettings() {
        settings.pause().stop();
    }

    /** Taps the header: its screen takes the place of the header list. */
    static void openHeader(SettingsActivity settings, int titleResId) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((PreferenceActivity.Header) adapter.getItem(i)).titleRes == titleResId) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no header " + settings.getString(titleResId));
    }

    /**
     * The back key: it leaves a screen opened from another one, else the screen opened from a
     * header. (Robolectric's Activity.onBackPressed finishes the activity instead of popping the
     * fragment back stack, so the pop is done here as the framework does it.)
     */
    static void back(SettingsActivity settings) {
        if (!settings.getFragmentManager().popBackStackImmediate()) {
            settings.onBackPressed();
        }
        idle();
    }

    static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** Taps the preference of the screen, or of one of its sub-screens. */
    static Preference tap(PreferenceScreen screen, int keyResId) {
        return tap(screen, screen.findPreference(string(keyResId)));
    }

    static Preference tap(PreferenceScreen screen, Preference preference) {
        ListAdapter adapter = screen.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                screen.onItemClick(null, null, i, i);
                return preference;
            }
        }
        throw new AssertionError("not on the screen: " + preference);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
