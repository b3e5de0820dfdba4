/*
 * Robolectric tests, run with native graphics at a fixed screen size, that post dialog requests on
 * the EventBus into a real MainActivity and inspect the local search card that appears. They check
 * listing texts, how listings collapse and expand, the call and navigation intents the buttons
 * start, analytics, the web view the site opens in, and where the map markers stand. A Geocoder
 * shadow resolves addresses from a static map, and GeocodingServer supplies other places. settle
 * is the sync point after each request: work runs on TaskRunner and on the main looper, so both
 * are pumped for several rounds. Two screenshots are saved.
 */
package com.ixnotec.balerion.ui.receipts.localsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.events.dialogflowrequests.DialogFlowRequestEvent;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout;
import com.ixnotec.balerion.ui.receipts.ReceiptButtonWrapperView;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.balerion.util.GeocodingServer;
import com.ixnotec.balerion.util.tasks.TaskRunner;
import com.ixnotec.dragon.toolkit.core.data.Data;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * The local search cards the developer menu's requests show (posted as MenuHelper posts them):
 * the places, their buttons, and their markers. Writes target/screens/localsearch.png and
 * localsearch_call.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = LocalSearchCardTest.DeviceGeocoder.class)
public class LocalSearchCardTest {
    /** The device's geocoder: it finds the places the test gives it. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static and filled by a test before the card is shown; a name not in it gives an empty
         * list, as when a geocoder finds nothing.
         */
        static final Map<String, Address> PLACES = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            // Matches the whole location name exactly and returns at most one address, whatever
            // maxResults is.
            return PLACES.containsKey(locationName) ? List.of(PLACES.get(locationName)) : List.of();
        }
    }

    /**
     * Created lazily by show, so several show calls in one test share one activity and one
     * conversation.
     */
    private MainActivity activity;

    /** Posts the dialog request the developer menu makes from the asset; the card it shows. */
    public static ReceiptButtonWrapperView request(MainActivity activity, String asset) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            // The asset is read as UTF-8 text and posted as is; try-with-resources closes the
            // stream even when posting throws.
            return post(activity, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Posts the dialog request written in the JSON; the card it shows. */
    public static ReceiptButtonWrapperView post(MainActivity activity, String json) throws Exception {
        // Every request gets a fresh random id, and the dictionary is built from the JSON.
        EventBus.post(new DialogFlowRequestEvent().setDictionary(Data.Dictionary.createFromJSON(new JSONObject(json))).setRequestId(UUID.randomUUID().toString()));
        settle();
        // The newest card is the last child of the conversation layout's first child; the cast
        // fails if the newest item is not a wrapper.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(IdResources.conversation_layout)).getChildAt(0);
        return (ReceiptButtonWrapperView) items.getChildAt(items.getChildCount() - 1);
    }

    /** Lets the work off the main thread (tasks, image loads) finish and the main thread show it. */
    public static void settle() throws InterruptedException {
        // Six rounds in all. Each round blocks until TaskRunner runs a countdown task, sleeps 30
        // ms for other threads, then advances the main looper 250 ms, so 6 × 250 = 1500 ms of
        // looper time passes.
        for (int i = 0; i < 6; i++) {
            CountDownLatch tasks = new CountDownLatch(1);
            TaskRunner.shared().execute(tasks::countDown);
            // No timeout is set, so this blocks for good if TaskRunner never runs the task.
            tasks.await();
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** The texts shown in the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first in child order; a view that is not VISIBLE is skipped with its whole
        // subtree, and TextView subclasses such as buttons count as texts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private LocalSearchReceiptView show(String asset) throws Exception {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // getWrapped returns the card inside the wrapper that the request added.
        return (LocalSearchReceiptView) request(activity, asset).getWrapped();
    }

    private static boolean shows(View listing, int layout) {
        // Throws if the listing has no view with that id.
        return listing.findViewById(layout).getVisibility() == View.VISIBLE;
    }

    /** The action bar's button of that name. */
    private static View button(View card, String name) {
        ArrayList<View> found = new ArrayList<>();
        card.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private static String startedCall() {
        // Each call takes the next started activity off the shadow's queue and returns null when
        // none is left, so calling it once first drops earlier starts.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return call == null ? null : call.getAction() + " " + call.getData();
    }

    @Test
    public void theMenusRequestsShowTheirPlaces() throws Exception {
        LocalSearchReceiptView restaurants = show("debug/local_search_restaurant_dictionary.txt");
        LocalSearchReceiptListBodyView first = restaurants.listings.get(0);
        LocalSearchReceiptListBodyView second = restaurants.listings.get(1);
        // The first listing shows all its texts because it is expanded; the collapsed second one
        // shows just three, with the review count first.
        assertEquals(List.of("Trattoria Lucia", "Italian, Pizza", "412 reviews", "0.4 mi away", "355 Hanover St", "Boston, MA 02113",
                "+1 617-555-0143"), texts(first));
        assertEquals(List.of("287 reviews", "Harbor Oyster House", "Seafood, Raw Food"), texts(second));
        assertTrue(shows(second, IdResources.rel_collapsed) && shows(restaurants.listings.get(2), IdResources.rel_collapsed));
        for (int image : new int[] {IdResources.background, IdResources.ratings}) {
            assertNotNull(((ImageView) first.findViewById(image)).getDrawable());
        }
        assertNotNull(((ImageView) second.findViewById(IdResources.collapsed_image)).getDrawable());
        Screens.save(activity, "localsearch");

        // Expanding the second listing collapses the first, so at most one is expanded.
        second.performClick();
        assertTrue(shows(second, IdResources.rel_expanded) && shows(first, IdResources.rel_collapsed));

        assertEquals(3, show("debug/local_search_gas_dictionary.txt").listings.size());
        assertEquals(1, show("debug/local_search_restaurant_dictionary_1entry.txt").listings.size());
        LocalSearchReceiptView which = show("debug/local_search_disambiguation_dictionary.txt");
        assertEquals(List.of("86 reviews", "Blue Bottle Coffee", "Coffee & Tea"), texts(which.listings.get(1)));
        // The disambiguation card hides its action bar and keeps it hidden after a pick. Picking
        // the listing at index 1 sends "2", so the conversation ends with "2" and "You said: 2".
        assertEquals(View.GONE, ((View) which.getParent()).findViewById(IdResources.actionBarLayout).getVisibility());
        which.listings.get(1).performClick();
        settle();
        assertTrue(shows(which.listings.get(1), IdResources.rel_expanded));
        assertEquals(View.GONE, ((View) which.getParent()).findViewById(IdResources.actionBarLayout).getVisibility());
        List<String> said = texts(activity.findViewById(IdResources.conversation_layout));
        assertEquals(List.of("2", "You said: 2"), said.subList(said.size() - 2, said.size()));
    }

    @Test
    public void aPlaceWithoutStateZipOrImagesShowsTheRest() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With empty image and ratings URLs and no state or zip, three empty texts remain, and the
        // phone is shown formatted.
        LocalSearchReceiptListBodyView place = ((LocalSearchReceiptView) post(activity, "{\"widget\":\"ShowLocalSearchWidget\",\"data\":{\"listings\":[{"
                + "\"name\":\"Corner Deli\",\"image_url\":\"\",\"ratings_url\":\"\",\"street\":\"9 Elm St\",\"city\":\"Salem\",\"phone\":\"+19785550100\"}]}}").getWrapped()).listings.get(0);
        assertEquals(List.of("Corner Deli", "", "", "", "9 Elm St", "Salem", "+1 978-555-0100"), texts(place));
    }

    @Test
    public void theButtonsCallNavigateOpenTheSiteAndClose() throws Exception {
        LocalSearchReceiptView places = show("debug/local_search_restaurant_dictionary.txt");
        ReceiptButtonWrapperView card = (ReceiptButtonWrapperView) places.getParent();
        startedCall();
        // Expanding the third listing shows the action bar, and call, map and reserve then act on
        // that listing.
        places.listings.get(2).performClick();
        assertEquals(View.VISIBLE, card.findViewById(IdResources.actionBarLayout).getVisibility());
        button(card, "call").performClick();
        // The number is URL-encoded in the tel URI, with "+" becoming %2B; in the navigation
        // query, spaces become "+".
        assertEquals("android.intent.action.CALL tel:%2B16175550112", startedCall());
        button(card, "map").performClick();
        assertEquals("android.intent.action.VIEW google.navigation:q=12+Tyler+St,+Boston,+MA", startedCall());
        List<IAnalyticsEvent> analytics = new ArrayList<>();
        // The anonymous subscriber registers on the EventBus and collects each analytics event
        // posted after this point.
        new EventSubscriber() {
            public void onEvent(IAnalyticsEvent event) {
                analytics.add(event);
            }
        }.register();
        activity.findViewById(IdResources.localsearch_reserve).performClick();
        // Reserve on the third listing logs selection_id "3".
        assertEquals(List.of("action", "reserve", "selection_id", "3"), analytics.get(0).getParameters());

        LocalSearchReceiptListBodyView first = places.listings.get(0);
        first.performClick();
        // Tapping the phone shows the call view and hides the action bar; tapping that view within
        // 3 seconds cancels, so no call starts.
        first.findViewById(IdResources.phone).performClick();
        assertTrue(shows(first, IdResources.rel_call));
        assertEquals(View.GONE, card.findViewById(IdResources.actionBarLayout).getVisibility());
        settle();
        Screens.save(activity, "localsearch_call");
        first.findViewById(IdResources.rel_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(startedCall());
        // Tapping the phone again and letting 3 seconds pass starts the call to the first listing;
        // tapping the call view afterwards returns the listing to its expanded state.
        first.findViewById(IdResources.phone).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("android.intent.action.CALL tel:%2B16175550143", startedCall());
        first.findViewById(IdResources.rel_call).performClick();
        assertTrue(shows(first, IdResources.rel_expanded));

        button(card, "domain").performClick();
        settle();
        MainContentLayout content = activity.findViewById(IdResources.main_content);
        // The site loads in the browser web view found beside the microphone bar.
        assertEquals("https://www.yelp.com/biz/trattoria-lucia-boston", shadowOf((WebView) ((View) content.getMicrophoneBar().getParent())
                .findViewById(IdResources.browser_web_view)).getLastLoadedUrl());
        // Cancel removes the card from its parent.
        button(card, "cancel").performClick();
        assertNull(card.getParent());
    }

    @Test
    public void theMarkersStandWhereTheAddressesAre() throws Exception {
        Address local = new Address(null);
        // The first address resolves through the Geocoder shadow, the second through
        // GeocodingServer, and the third through neither, so its markers have no position.
        local.setLatitude(42.3647);
        local.setLongitude(-71.0542);
        DeviceGeocoder.PLACES.put("355 Hanover St, Boston, MA", local);
        GeocodingServer.addPlace("41 Union St, Boston, MA", 42.3612, -71.0569);
        List<LocalSearchReceiptListBodyView> places = show("debug/local_search_restaurant_dictionary.txt").listings;
        for (LocalSearchReceiptListBodyView.TapType marker : LocalSearchReceiptListBodyView.TapType.values()) {
            // GeoPoint takes microdegrees, so 42.3647 becomes 42364700; every TapType's marker
            // must stand at the same point with a drawable of nonzero width.
            assertEquals(new GeoPoint(42364700, -71054200), places.get(0).getMarker(marker).position);
            assertEquals(new GeoPoint(42361200, -71056900), places.get(1).getMarker(marker).position);
            assertNull(places.get(2).getMarker(marker).position);
            assertTrue(places.get(0).getMarker(marker).drawable.getIntrinsicWidth() > 0);
        }
    }
}
