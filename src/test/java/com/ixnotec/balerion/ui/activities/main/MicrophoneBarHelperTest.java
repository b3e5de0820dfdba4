/*
 * Drives the microphone bar inside a Robolectric-built MainActivity, the way the app drives it.
 * The helper is bound to the shown page's bar by posting a switch event on the EventBus and
 * draining the main looper. Clicks and the helper's state calls are then checked against the
 * views' visibility, their content descriptions and their drawn pixels. After a browser page is
 * shown and the helper is switched again, the mini mic view takes the later states while the full
 * mic view keeps its last one. Two counters, bumped by the helper's click callback and by its
 * state listener, record what the helper passed back.
 */
package com.ixnotec.balerion.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.ui.services.MicrophoneStateListener;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The microphone bar on MainActivity's pages, driven as the program drives it: the helper is
 * switched onto the shown page's bar by event, the mic view is clicked, the helper's states show
 * on the view and follow it to the next page's bar. Writes target/screens/main_micbar.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MicrophoneBarHelperTest {
    /**
     * Bumped by the click callback given to the helper; both the mic view's own click and
     * clickRecordButton land here, so it reaches 2 by the end.
     */
    private int clicks;
    /**
     * Bumped by the registered MicrophoneStateListener; startMicrophoneRecording raises it to 1.
     */
    private int recordingsStarted;

    /** The alpha of the mic view's pixel on its middle row, at 85% of the way to its edge. */
    private static int glowAlpha(View mic) {
        // Renders the view into an off-screen bitmap of its own size, so the glow from setPower
        // can be measured without a window.
        Bitmap bitmap = Bitmap.createBitmap(mic.getWidth(), mic.getHeight(), Bitmap.Config.ARGB_8888);
        mic.draw(new Canvas(bitmap));
        // The x is width/2 in integers, then times 1.85; for a width of 100 that is 50 * 1.85 =
        // 92.5, cast to 92. An alpha of 0 there means no glow reached that pixel.
        return Color.alpha(bitmap.getPixel((int) (mic.getWidth() / 2 * 1.85f), mic.getHeight() / 2));
    }

    private static void switchBar(MicrophoneBarHelper helper) {
        EventBus.post(new ConversationLayoutEventBuilder().switchMicBarHelper(helper).build());
        // The switch event is handled on the main looper, so the helper is only attached to the
        // bar once queued work has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBarShowsTheHelpersStateOnTheShownPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainContentLayout layout = activity.findViewById(IdResources.main_content);
        MicrophoneBarHelper helper = new MicrophoneBarHelper(view -> clicks++, null);
        MicrophoneStateListener listener = () -> recordingsStarted++;
        helper.addMicrophoneStateListener(listener);
        switchBar(helper);
        // Switching to the same helper twice must still leave one click per tap, as the count of 1
        // below checks.
        switchBar(helper);

        View mic = activity.findViewById(IdResources.mic_view);
        assertEquals(View.VISIBLE, mic.getVisibility());
        assertTrue(mic.performClick());
        assertEquals(1, clicks);
        // Recording starts before any power is set, so the sampled glow alpha is still 0 just
        // after.
        helper.startMicrophoneRecording();
        assertEquals("Microphone listening", mic.getContentDescription());
        assertEquals(1, recordingsStarted);
        assertEquals(0, glowAlpha(mic));
        // A power of 80 makes the glow reach the sampled pixel.
        helper.setPower(80f);
        assertTrue(glowAlpha(mic) > 0);
        assertTrue(Screens.save(activity, "main_micbar").length() > 0);

        // Shows a browser page, whose bar uses the mini mic view; the helper then has to be
        // switched again to follow it.
        EventBus.post(new ConversationLayoutEventBuilder().switchToBrowserPage(null, "https://example.com/", "", "Web", false, false).build());
        switchBar(helper);
        View mini = layout.getMicrophoneBar().findViewById(IdResources.mic_view_mini);
        // The full mic view is hidden rather than removed and keeps the listening description,
        // because later states go only to the bar the helper is now bound to.
        assertEquals(View.INVISIBLE, mic.getVisibility());
        assertEquals("Microphone listening", mini.getContentDescription());
        helper.startMicrophoneProcessing();
        assertEquals("Microphone processing", mini.getContentDescription());
        assertEquals("Microphone listening", mic.getContentDescription());
        helper.startMicrophoneTTS();
        helper.showMusicHint();
        // The speaking state and the music hint combine into one description.
        assertEquals("Microphone speaking (music hint)", mini.getContentDescription());
        helper.slideMicButtonLeft(true);
        // Sliding left shifts the mini view by its own left offset, so its left edge lands at x =
        // 0 in its parent.
        assertEquals(-mini.getLeft(), mini.getTranslationX(), 0f);
        // The helper's own record click reaches the same callback as the earlier view click.
        assertTrue(helper.clickRecordButton());
        assertEquals(2, clicks);
    }
}
