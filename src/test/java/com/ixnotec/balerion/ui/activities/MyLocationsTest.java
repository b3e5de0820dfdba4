/*
 * Walks through the My locations settings using the SettingsTestSupport helpers: it opens the
 * header, taps an entry to create a location, fills in the label and address dialogs, goes back,
 * and reads the result through LocationPreferences. GeocoderBackend is installed as the Geocoder
 * shadow, so address checks use the static places list instead of a real service. A refused entry
 * leaves its dialog showing, which is how the test tells refusal from acceptance.
 */
package com.ixnotec.balerion.ui.activities;

import static com.ixnotec.balerion.ui.activities.SettingsTestSupport.back;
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
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceScreen;
import android.widget.EditText;

import com.ixnotec.android.synchronizer.api.preferences.LocationPreferences;
import com.ixnotec.android.synchronizer.api.preferences.UserLocation;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * My locations: a new location's label and address are checked in their dialogs, and the
 * location is saved, with its coordinates, when the user leaves the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MyLocationsTest.GeocoderBackend.class)
public class MyLocationsTest {
    /** The geocoding backend: answers any address with the places the test sets. */
    @Implements(Geocoder.class)
    public static class GeocoderBackend {
        /**
         * Static, so the test can set the answer without a handle on the shadow instance
         * Robolectric creates. It starts empty, so a lookup finds nothing until places are set.
         */
        static List<Address> places = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the address check runs its lookup instead of
            // skipping it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            // maxResults and the address text are ignored: every lookup gets the same list.
            return places;
        }
    }

    /**
     * The dialog's view must be an EditText. Pressing OK either closes the dialog or, when the
     * value is refused, leaves it showing.
     */
    private static void enter(AlertDialog dialog, String text) {
        ((EditText) shadowOf(dialog).getView()).setText(text);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void newLocationIsCheckedThenSavedOnLeaving() throws Exception {
        SettingsActivity settings = openSettings();
        openHeader(settings, StringResources.settings_header_my_locations);
        PreferenceScreen locations = SettingsActivity.getCurrentPreferenceScreen();
        // The screen starts with three entries. The entry at index 2 opens an editor whose
        // location is later saved under LOCATION_KEYS[2], after which the screen lists four
        // entries.
        assertEquals(3, locations.getPreferenceCount());
        tap(locations, locations.getPreference(2));
        idle();
        PreferenceScreen editor = SettingsActivity.getCurrentPreferenceScreen();

        tap(editor, StringResources.pref_user_location_label);
        AlertDialog label = dialog();
        // The work location's label is already taken, so entering it again is refused.
        enter(label, string(StringResources.pref_str_cat_me_my_locations_work));
        assertTrue("a taken label keeps the dialog open", label.isShowing());
        enter(label, "#gym");
        assertTrue("a malformed label keeps the dialog open", label.isShowing());
        // Spaces around an accepted label are trimmed, so " Gym " is stored and shown as "Gym".
        enter(label, " Gym ");
        assertFalse(label.isShowing());
        assertEquals("Gym", editor.findPreference(string(StringResources.pref_user_location_label)).getSummary().toString());
        assertEquals("Gym", SettingsActivity.getLabelInput(settings).getText().toString());

        tap(editor, StringResources.pref_user_location_address);
        AlertDialog address = dialog();
        // An empty result means the address does not geocode, so the dialog stays open.
        GeocoderBackend.places = Collections.emptyList();
        enter(address, "Nowhere at all");
        assertTrue("an address that does not geocode keeps the dialog open", address.isShowing());
        Address found = new Address(Locale.US);
        found.setLatitude(42.36);
        found.setLongitude(-71.06);
        // With one result the address is accepted, and that result's coordinates become the
        // location's.
        GeocoderBackend.places = Collections.singletonList(found);
        enter(address, "1 Main Street, Boston");
        assertFalse(address.isShowing());
        Screens.save(settings, "settings_my_location");

        // Leaving the editor is what saves the location: exactly one entry is stored, with the
        // label, address and geocoded latitude.
        back(settings);
        Map<String, UserLocation> saved = new LocationPreferences(settings).getLocations();
        assertEquals(1, saved.size());
        UserLocation gym = saved.get(LocationPreferences.LOCATION_KEYS[2]);
        assertEquals("Gym", gym.label);
        assertEquals("1 Main Street, Boston", gym.address);
        // The tolerance of 1e-9 absorbs rounding in the stored coordinate.
        assertEquals(42.36, gym.location.getLatitude(), 1e-9);
        locations = SettingsActivity.getCurrentPreferenceScreen();
        assertEquals(4, locations.getPreferenceCount());

        // The entry at index 0 is home. Its editor has no label preference, and the title shows
        // the home string.
        tap(locations, locations.getPreference(0));
        idle();
        editor = SettingsActivity.getCurrentPreferenceScreen();
        assertNull("home keeps its label", editor.findPreference(string(StringResources.pref_user_location_label)));
        assertEquals(string(StringResources.pref_str_cat_me_my_locations_home), settings.getLocationTitleView().getText().toString());
    }
}
