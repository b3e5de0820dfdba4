/*
 * Tests the help screen under Robolectric with native graphics at a fixed 360x640dp xhdpi size,
 * saving screenshots through Screens. openHelp builds the activity from the same Intent its
 * callers send, topicTitles reads the titles shown in help_topics, and Recorder collects screen
 * and analytics events from the EventBus. The first test covers the sorted topic list, a topic
 * page and its back button. The second covers the rules that leave topics out. The third covers a
 * topic's video: reached from the main screen's help button, opened through the app chooser, and
 * shown with a thumbnail fetched from a local HTTP server.
 */
package com.ixnotec.balerion.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2ScreenEvent;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2ScreenEvent.ScreenType;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.util.EventBus;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The help screen, opened with the Intent its callers send (extra "by_voice").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HelpActivityTest {
    /** Collects what the help screen posts on the EventBus. */
    public static class Recorder {
        /**
         * Screen types and analytics strings go into one list in the order they arrive, so a
         * single comparison checks both kinds.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * Stores only the screen type, so a page opening appears as a ScreenType value such as
         * HELP_ALARM.
         */
        public void onEvent(AnalyticsV2ScreenEvent event) {
            events.add(event.getScreenType());
        }

        /**
         * Stores the name and the parameters, as in "HelpVideoViewed [topic, maps]".
         */
        public void onEvent(IAnalyticsEvent event) {
            events.add(event.getName() + " " + event.getParameters());
        }
    }

    static HelpActivity openHelp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class);
        // by_voice is false, matching a screen opened by touch.
        intent.putExtra("by_voice", false);
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    static List<String> topicTitles(HelpActivity activity) {
        List<String> titles = new ArrayList<>();
        ViewGroup topics = activity.findViewById(IdResources.help_topics);
        // Every child of help_topics is taken to be a TextView; a child of any other type makes
        // the cast fail.
        for (int i = 0; i < topics.getChildCount(); i++) {
            titles.add(((TextView) topics.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Polls up to 250 times, 20 ms apart, idling the main looper each time; the final assertTrue
     * fails if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void topicsSortedByTitleOpenAPageWithExamplesAndBackCloses() throws Exception {
        Recorder recorder = new Recorder();
        EventBus.register(recorder);
        HelpActivity activity = openHelp();

        List<String> titles = topicTitles(activity);
        // With the default phone type all 17 topics show; the second test sees 15 once phone-only
        // topics drop.
        assertEquals(17, titles.size());
        List<String> sorted = new ArrayList<>(titles);
        // Sorting a copy case-insensitively must give back the same order, so the list is already
        // ordered by title, with "Alarms" first.
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, titles);
        assertEquals("Alarms", titles.get(0));
        ViewGroup topics = activity.findViewById(IdResources.help_topics);
        // Index 0 of the relative compound drawables is the start drawable, where each topic
        // carries its icon.
        assertNotNull(((TextView) topics.getChildAt(0)).getCompoundDrawablesRelative()[0]);
        Screens.save(activity, "help");

        // Opening the first topic shows its page in _pageView and posts HELP_ALARM, the only event
        // recorded so far.
        topics.getChildAt(0).performClick();
        View page = activity._pageView;
        // The first example goes in txt_section_example. lin_examples holds two examples, and the
        // one at index 1 is the timer example.
        assertEquals("\"Wake me up at 7\"", ((TextView) page.findViewById(IdResources.txt_section_example)).getText().toString());
        assertEquals("Set alarms and timers.", ((TextView) page.findViewById(IdResources.txt_help_old_content)).getText().toString());
        LinearLayout examples = page.findViewById(IdResources.lin_examples);
        assertEquals(2, examples.getChildCount());
        assertEquals("\"Set a timer for 10 minutes\"", ((TextView) examples.getChildAt(1)).getText().toString());
        assertNotNull(((ImageButton) page.findViewById(IdResources.button_back_icon)).getDrawable());
        // A topic without a video keeps its preview gone.
        assertEquals(View.GONE, page.findViewById(IdResources.help_video_preview).getVisibility());
        assertEquals(Arrays.asList(ScreenType.HELP_ALARM), recorder.events);
        // Idling first lets posted layout work run, so the screenshot shows the finished page.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.save(activity, "help_page");

        page.findViewById(IdResources.button_back_icon).performClick();
        // Advancing the main looper 500 ms lets the delayed work from the back button run: it
        // removes the page from its parent and clears _pageView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(page.getParent());
        assertNull(activity._pageView);
        // With no page open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        EventBus.unregister(recorder);
    }

    @Test
    public void topicsAreLeftOutWhenPhoneOnlyOnANonPhoneDisabledOrForALaterSdk() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE makes the device a non-phone, so the phone-only topics "Call" and
        // "Messages" are left out, taking 17 topics down to 15.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        HelpActivity activity = openHelp();
        List<String> titles = topicTitles(activity);
        assertEquals(15, titles.size());
        assertTrue(!titles.contains("Call") && !titles.contains("Messages"));

        // An item with only example_type is shown, so absent keys do not hide it. The next three
        // items are hidden by enabled false, by minSdkAvailable 99 (above the running SDK level),
        // and by phone_only on a non-phone.
        assertTrue(activity.isShown(new Item(activity, new JSONObject("{\"example_type\":\"x\"}"))));
        assertTrue(!activity.isShown(new Item(activity, new JSONObject("{\"enabled\":false}"))));
        assertTrue(!activity.isShown(new Item(activity, new JSONObject("{\"minSdkAvailable\":99}"))));
        assertTrue(!activity.isShown(new Item(activity, new JSONObject("{\"phone_only\":true}"))));
    }

    @Test
    public void theMapsVideoFromTheHelpButtonOpensInTheChosenAppAndAThumbnailShowsDarkened() throws Exception {
        // Two handlers are registered for the video URL, so opening it goes through
        // ResolverActivity instead of straight to one app.
        String videoUrl = "https://videos.example/help/maps";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        for (String app : new String[] {"player", "browser"}) {
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new ActivityInfo();
            handler.activityInfo.packageName = "com.example." + app;
            handler.activityInfo.name = "com.example." + app + ".Main";
            handler.nonLocalizedLabel = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, handler);
        }
        Recorder recorder = new Recorder();
        EventBus.register(recorder);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The help button is the view tagged ONHELP inside micbar. The Intent it starts is used to
        // build HelpActivity, so the test sees exactly what the main screen sends.
        main.findViewById(IdResources.micbar).findViewWithTag("ONHELP").performClick();
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup topics = activity.findViewById(IdResources.help_topics);
        // The Maps topic is found by its title's position in the list.
        topics.getChildAt(topicTitles(activity).indexOf("Maps")).performClick();
        ImageView preview = activity._pageView.findViewById(IdResources.help_video_preview);
        assertEquals(View.VISIBLE, activity._pageView.findViewById(IdResources.help_video_title).getVisibility());
        assertEquals("Getting directions", ((TextView) activity._pageView.findViewById(IdResources.help_video_title)).getText().toString());
        assertEquals(View.VISIBLE, preview.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        Screens.save(activity, "help_video");

        // Clicking the preview records HelpVideoViewed for maps and starts the chooser, whose
        // EXTRA_INTENT carries the video URL.
        preview.performClick();
        assertTrue(recorder.events.contains("HelpVideoViewed [topic, maps]"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResolverActivity.class.getName(), started.getComponent().getClassName());
        Intent chosen = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(videoUrl, chosen.getDataString());
        EventBus.unregister(recorder);

        // A 32x18 solid red PNG kept in memory, which the server returns for /thumb.png.
        Bitmap thumbnail = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
        // to build the thumbnail URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/thumb.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            // A topic built directly in JSON with a video and a thumbnail URL on the local server;
            // showPage opens it without going through the topic list.
            JSONObject topic = new JSONObject()
                    .put("example_type", "alarm").put("icon", "help_icon_alarm").put("examples", new JSONArray())
                    .put("video_title", "Setting an alarm").put("video_url", videoUrl)
                    .put("video_thumbnail_url", "http://localhost:" + server.getAddress().getPort() + "/thumb.png");
            activity.showPage(new OldHelpPage(activity, new Item(activity, topic)));
            ImageView shown = activity._pageView.findViewById(IdResources.help_video_preview);
            // The thumbnail is fetched over HTTP, so the test polls until the preview has a
            // drawable.
            await(() -> shown.getDrawable() != null);
            assertTrue(shown.getDrawable() instanceof BitmapDrawable);
            // A color filter on the loaded bitmap is what darkens the thumbnail.
            assertNotNull(shown.getDrawable().getColorFilter());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            server.stop(0);
        }
    }
}
