/*
 * Drives MainContentLayout with ConversationLayoutEvent objects posted on EventBus, then reads its
 * page list, current page and views. post() builds the event, posts it, idles the main looper and
 * returns the same object, whose result and consumed fields then hold the layout's answer; ask()
 * uses that for yes/no queries. onScreen() counts a page as shown when its view is shown with its
 * left edge at x 0. The tests cover page switches and their listeners, overlays, back, keyboard,
 * touches, lifecycle events, events posted before the first layout, and splash touch handling.
 */
package com.ixnotec.balerion.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutLifecycleEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutLifecycleEvent$Type;
import com.ixnotec.balerion.ui.views.conversation.ConversationSession;
import com.ixnotec.balerion.util.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's content driven by the events the program posts: page switches and their
 * listeners, overlays, back, keyboard and touches, the conversation lifecycle, and the splash page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainContentLayoutTest {
    private static final String SEARCH = "https://example.com/search?q=pizza";
    private static final String PLACE = "https://example.com/pizzeria";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainContentLayout layout;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        layout = activity.findViewById(IdResources.main_content);
    }

    /**
     * The answer fields are read only after idling, so answers written by posted work are
     * included.
     */
    private static ConversationLayoutEvent post(ConversationLayoutEventBuilder builder) {
        ConversationLayoutEvent event = builder.build();
        EventBus.post(event);
        shadowOf(Looper.getMainLooper()).idle();
        return event;
    }

    private static boolean ask(ConversationLayoutEvent.Type type) {
        return post(new ConversationLayoutEventBuilder().withType(type)).result;
    }

    /** The page's view fills the screen's left edge, as the pager shows it. */
    private static boolean onScreen(MainContentLayout$MainContentPageConfigurator page) {
        // A page the pager has laid out to the side is attached but not at x 0, and a hidden or
        // detached view fails isShown(); either way the page is not counted as on screen.
        int[] location = new int[2];
        page.getMyView().getLocationOnScreen(location);
        return page.getMyView().isShown() && location[0] == 0;
    }

    private static WebView webView(MainContentLayout$MainContentPageConfigurator page) {
        return page.getMyView().findViewById(IdResources.browser_web_view);
    }

    /**
     * Unlike post(), this does not idle the looper.
     */
    private static void lifecycle(ConversationLayoutLifecycleEvent$Type type, ConversationSession session, MainActivity activity, int color) {
        EventBus.post(new ConversationLayoutLifecycleEvent(type, session, activity, color));
    }

    @Test
    public void switchEventsShowPagesAndTellTheirListeners() {
        start();
        // On start the current page is the conversation page, and it is on screen.
        MainContentLayout$MainContentPageConfigurator conversation = layout._currentPage;
        assertTrue(conversation.isConversationPage());
        assertTrue(onScreen(conversation));

        List<String> told = new ArrayList<>();
        // The browser page opens and loads SEARCH, and both queries then answer true.
        post(new ConversationLayoutEventBuilder().switchToBrowserPage((page, shown) -> told.add("search " + shown), SEARCH, "pizza", "Web", false, true));
        MainContentLayout$MainContentPageConfigurator search = layout._currentPage;
        assertTrue(onScreen(search));
        assertEquals(SEARCH, shadowOf(webView(search)).getLastLoadedUrl());
        assertTrue(ask(ConversationLayoutEvent.Type.ISCURRENTPAGEBROWSER));
        assertTrue(ask(ConversationLayoutEvent.Type.ISBROWSERDERIVEDFROMCARD));
        // The value becomes the microphone bar's bottom margin in its layout params.
        post(new ConversationLayoutEventBuilder().adjustDragonBrowserMicBarBottomMargin(40));
        assertEquals(40, ((ViewGroup.MarginLayoutParams) layout.getMicrophoneBar().getLayoutParams()).bottomMargin);

        // The page for the URL is shown; the search page before it loads when it is selected.
        post(new ConversationLayoutEventBuilder().switchToBrowserPageForUrl((page, shown) -> told.add("place " + shown), PLACE, "pizzeria", "Place", SEARCH, "pizza", "Web", false, false));
        MainContentLayout$MainContentPageConfigurator place = layout._currentPage;
        assertEquals(PLACE, shadowOf(webView(place)).getLastLoadedUrl());
        assertFalse(ask(ConversationLayoutEvent.Type.ISBROWSERDERIVEDFROMCARD));
        // The search page sits just before the place page in _pageConfigurators, and its web view
        // has not loaded a URL yet.
        MainContentLayout$MainContentPageConfigurator searchAgain = layout._pageConfigurators.get(layout._pageConfigurators.indexOf(place) - 1);
        assertNull(shadowOf(webView(searchAgain)).getLastLoadedUrl());
        // Back returns true and selects that page. Selecting it loads SEARCH and fills its search
        // field with the query "pizza".
        assertTrue(post(new ConversationLayoutEventBuilder().handleBackButton(null, null)).result);
        assertSame(searchAgain, layout._currentPage);
        assertTrue(onScreen(searchAgain));
        assertEquals(SEARCH, shadowOf(webView(searchAgain)).getLastLoadedUrl());
        assertEquals("pizza", ((TextView) searchAgain.getMyView().findViewById(IdResources.browser_search_field)).getText().toString());

        // The LSMAP page is shown, and it is neither a browser page nor the conversation page.
        post(new ConversationLayoutEventBuilder().show(MainContentLayout$PageType.LSMAP));
        assertTrue(onScreen(layout._currentPage));
        assertFalse(layout._currentPage.isBrowserPage() || layout._currentPage.isConversationPage());
        assertFalse(ask(ConversationLayoutEvent.Type.ISCURRENTPAGEBROWSER));

        // Switching back reuses the same conversation page object rather than creating one.
        post(new ConversationLayoutEventBuilder().switchToConversationPage((page, shown) -> told.add("conversation " + shown)));
        assertSame(conversation, layout._currentPage);
        assertTrue(onScreen(conversation));
        // Switching to the page already shown calls the new listener with false.
        post(new ConversationLayoutEventBuilder().switchToConversationPage((page, shown) -> told.add("again " + shown)));
        // The switch listeners run once each, and not again when their page comes back.
        post(new ConversationLayoutEventBuilder().show(MainContentLayout$PageType.BROWSER));
        post(new ConversationLayoutEventBuilder().switchToConversationPage(null));
        // The list records each listener call in order with its shown flag.
        assertEquals(List.of("search true", "place true", "conversation true", "again false"), told);
    }

    @Test
    public void overlaysBackKeyboardAndTouchesGoThroughTheMainContent() {
        start();

        View panel = new View(activity);
        post(new ConversationLayoutEventBuilder().addView(panel));
        assertSame(layout, panel.getParent());
        post(new ConversationLayoutEventBuilder().removeView(panel));
        assertNull(panel.getParent());

        List<String> ran = new ArrayList<>();
        Runnable callback = () -> ran.add("callback");
        // With only the conversation page, back reports false and the callback does not run.
        assertFalse(post(new ConversationLayoutEventBuilder().handleBackButton(callback, MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE.EXECUTE_IF_EXITING_BROWSER)).result);
        post(new ConversationLayoutEventBuilder().switchToBrowserPage(null, SEARCH, "pizza", "Web", true, false));
        MainContentLayout$MainContentPageConfigurator browser = layout._currentPage;
        // While the web view can go back, back goes back inside the page once, keeps the browser
        // current and leaves the callback unrun.
        shadowOf(webView(browser)).setCanGoBack(true);
        assertTrue(post(new ConversationLayoutEventBuilder().handleBackButton(callback, MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE.EXECUTE_IF_EXITING_BROWSER)).result);
        assertEquals(1, shadowOf(webView(browser)).getGoBackInvocations());
        assertSame(browser, layout._currentPage);
        // When the web view cannot go back, back leaves for the conversation page and runs the
        // callback once.
        shadowOf(webView(browser)).setCanGoBack(false);
        assertTrue(post(new ConversationLayoutEventBuilder().handleBackButton(callback, MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE.EXECUTE_IF_EXITING_BROWSER)).result);
        assertTrue(layout._currentPage.isConversationPage());
        assertEquals(List.of("callback"), ran);
        // Left with clearReceiptOnExit, the browser page is gone.
        assertFalse(layout._pageConfigurators.contains(browser));

        EditText field = new EditText(activity);
        // The field is attached through the layout so that the keyboard can be shown for it and
        // then dismissed by the event.
        post(new ConversationLayoutEventBuilder().addView(field));
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        post(new ConversationLayoutEventBuilder().dismissSoftKeyboard());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // A fling forwarded from a touch listener is consumed by the conversation; a press is not.
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 900 to 300, 600 pixels up in 20 ms. The down is not consumed,
        // and the final up is.
        assertFalse(post(new ConversationLayoutEventBuilder().withTouch(layout, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 900, 0))).consumed);
        post(new ConversationLayoutEventBuilder().withTouch(layout, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 600, 0)));
        assertTrue(post(new ConversationLayoutEventBuilder().withTouch(layout, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 300, 0))).consumed);
    }

    @Test
    public void lifecycleEventsReachTheConversationLayout() {
        start();
        View conversation = layout._currentPage.getMyView();
        // The conversation page's background is a white ColorDrawable once the activity is set up.
        assertEquals(Color.WHITE, ((ColorDrawable) conversation.getBackground()).getColor());
        View conversationLayout = conversation.findViewById(IdResources.conversation_layout);
        // The bottom offset becomes the conversation layout's bottom padding.
        post(new ConversationLayoutEventBuilder().setBottomOffset(120));
        assertEquals(120, conversationLayout.getPaddingBottom());

        post(new ConversationLayoutEventBuilder().switchToBrowserPage(null, SEARCH, "pizza", "Web", false, false));
        WebView web = webView(layout._currentPage);
        // The posted PAUSE lifecycle event leaves the web view's onPause uncalled. Pausing the
        // activity calls it, and resuming the activity calls onResume.
        lifecycle(ConversationLayoutLifecycleEvent$Type.PAUSE, new ConversationSession(), activity, 0);
        assertFalse(shadowOf(web).wasOnPauseCalled());
        controller.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());

        // After destroy the layout ignores events: the padding stays 120, the view is not attached
        // and the browser query answers false.
        controller.pause().stop().destroy();
        post(new ConversationLayoutEventBuilder().setBottomOffset(0));
        assertEquals(120, conversationLayout.getPaddingBottom());
        View panel = new View(activity);
        post(new ConversationLayoutEventBuilder().addView(panel));
        assertNull(panel.getParent());
        assertFalse(ask(ConversationLayoutEvent.Type.ISCURRENTPAGEBROWSER));
    }

    @Test
    public void eventsBeforeTheFirstLayoutWaitForIt() {
        // Only create has run, so the layout has not been laid out yet.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        layout = controller.get().findViewById(IdResources.main_content);
        // The show request is held: the conversation page stays current, and its background is not
        // set yet.
        EventBus.post(new ConversationLayoutEventBuilder().show(MainContentLayout$PageType.LSMAP).build());
        assertTrue(layout._currentPage.isConversationPage());
        assertFalse(ask(ConversationLayoutEvent.Type.ISCURRENTPAGEBROWSER));
        assertNull(layout._currentPage.getMyView().getBackground());

        // After start, resume, visible and an idle, the held request is applied. The map page is
        // then on screen, and the first page's white background is set.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layout._currentPage.isConversationPage());
        assertTrue(onScreen(layout._currentPage));
        assertEquals(Color.WHITE, ((ColorDrawable) layout._pageConfigurators.get(0).getMyView().getBackground()).getColor());
    }

    /** Drags right across the screen's middle; returns the shown page's x on screen mid-drag. */
    private int dragRight(MainContentLayout$MainContentPageConfigurator page) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 600, 0));
        // Fifteen moves of 20 pixels take x from 220 to 500. The page's position is read before
        // the up event, so it reflects the drag in progress.
        for (int x = 220; x <= 500; x += 20) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 600, 0));
        }
        int[] location = new int[2];
        page.getMyView().getLocationOnScreen(location);
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 500, 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return location[0];
    }

    @Test
    public void theSplashPageKeepsTheWholeTouchFromThePager() {
        start();
        post(new ConversationLayoutEventBuilder().show(MainContentLayout$PageType.LSMAP));
        MainContentLayout$MainContentPageConfigurator map = layout._currentPage;
        // On the map page the drag moves the page to the right.
        assertTrue(dragRight(map) > 0);

        post(new ConversationLayoutEventBuilder().show(MainContentLayout$PageType.SPLASH));
        MainContentLayout$MainContentPageConfigurator splash = layout._currentPage;
        // The splash page has no microphone bar. The whole drag leaves it at x 0, and it stays the
        // current page.
        assertTrue(splash.getMyView() instanceof SplashPageLayout);
        assertNull(layout.getMicrophoneBar());
        assertEquals(0, dragRight(splash));
        assertSame(splash, layout._currentPage);
    }
}
