/*
 * Checks the settings header list and the screen each header opens, drawn at a fixed 360x640dp
 * xhdpi size with native graphics so the saved screenshots are real images. The activity comes
 * from SettingsTestSupport.openSettings. The test reads the header adapter and builds the first
 * row to check its title, summary and icon. Then, for each header, it taps the header, checks the
 * activity title and one preference on the resulting screen, and goes back. Each back must come
 * before the next openHeader, because openHeader searches the list view, which a header's screen
 * replaces.
 */
package com.ixnotec.balerion.ui.activities;

import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.back;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.openHeader;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.openSettings;
import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings opens with one header row per screen (icon, title, summary); each header opens its
 * screen. Running it writes target/screens/settings.png and settings_auto_start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsActivityTest {
    @Test
    public void headersShowAndOpenTheirScreens() throws Exception {
        SettingsActivity settings = openSettings();
        ListAdapter headers = settings.getListView().getAdapter();
        // Eleven: the nine headers in the table below plus My locations and My stocks, which are
        // checked after the loop.
        assertEquals(11, headers.getCount());
        // A null convert view makes the adapter inflate a fresh row for position 0, the Name
        // header.
        View row = headers.getView(0, null, settings.getListView());
        assertEquals(string(StringResources.settings_header_name), ((TextView) row.findViewById(IdResources.settings_header_title)).getText().toString());
        assertEquals(string(StringResources.settings_header_name_summary), ((TextView) row.findViewById(IdResources.settings_header_summary)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(IdResources.settings_header_icon)).getDrawable());
        Screens.save(settings, "settings");

        // Each pair is a header's title resource and the key resource of a preference that must be
        // on the screen that header opens.
        int[][] screens = {
                {StringResources.settings_header_name, StringResources.pref_my_name_spell},
                {StringResources.settings_header_my_assistant, StringResources.pref_voice_enrollment},
                {StringResources.settings_header_my_teams, StringResources.pref_add_team},
                {StringResources.settings_header_notifications, StringResources.pref_autodial_default_number},
                {StringResources.settings_header_auto_start_driver_mode, StringResources.pref_auto_enable_driver_mode_value},
                {StringResources.settings_header_location_sharing, StringResources.pref_show_subscribers},
                {StringResources.settings_header_account, StringResources.pref_twitter_logged_in},
                {StringResources.settings_header_general, StringResources.pref_reset_application},
                {StringResources.settings_header_developer, StringResources.pref_client_application}};
        for (int[] screen : screens) {
            openHeader(settings, screen[0]);
            assertEquals(string(screen[0]), settings.getTitle().toString());
            // The header title is the failure message, so a missing key names the screen it was
            // missing from.
            assertNotNull(string(screen[0]), SettingsActivity.getCurrentPreferenceScreen().findPreference(string(screen[1])));
            if (screen[0] == StringResources.settings_header_auto_start_driver_mode) {
                Screens.save(settings, "settings_auto_start");
            }
            back(settings);
        }
        // My locations is checked by its first preference's title and My stocks by a view id, not
        // by a preference key; the test ends on that screen without going back.
        openHeader(settings, StringResources.settings_header_my_locations);
        assertEquals(string(StringResources.pref_str_cat_me_my_locations_home),
                SettingsActivity.getCurrentPreferenceScreen().getPreference(0).getTitle().toString());
        back(settings);
        openHeader(settings, StringResources.settings_header_my_stocks);
        assertNotNull(settings.findViewById(IdResources.my_stocks_add));
    }
}
