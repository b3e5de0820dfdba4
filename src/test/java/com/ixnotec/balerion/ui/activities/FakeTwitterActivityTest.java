/*
 * Tests the PIN sign-in activity from start to finish under Robolectric. signIn starts it through
 * login from a plain activity and waits until the web view has loaded a page. shownPin reads the
 * PIN out of that page's URL. pageHandsPin does what the page's script would do: it finishes the
 * page load, checks that READ_PIN was evaluated, then calls onPin on the "PinReader" interface.
 * Outcome and Analytics store listener callbacks and EventBus analytics events as strings, so each
 * test can compare whole lists. The first test follows a correct PIN to the stored token, the
 * follow dialog and completion; the second covers back, a wrong PIN and a page load error.
 */
package com.ixnotec.balerion.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.util.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Twitter sign-in by PIN, started by FakeTwitterActivity.login from a screen of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class FakeTwitterActivityTest {
    /** Records what the sign-in reports. */
    static final class Outcome implements FakeTwitterActivity.ITwitterLoginListener {
        /**
         * This list can be read while another thread adds to it, which matters because await polls
         * it from the test thread while callbacks arrive.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override
        public void onComplete(boolean success) {
            // Each callback is stored as one string, so onComplete(true) becomes "complete true"
            // and tests compare plain lists.
            calls.add("complete " + success);
        }

        @Override
        public void onError(String message) {
            // The message is kept as given, so a page error stores "error
            // net::ERR_NAME_NOT_RESOLVED".
            calls.add("error " + message);
        }
    }

    /** Collects the analytics events posted. */
    public static class Analytics {
        final List<String> events = new CopyOnWriteArrayList<>();

        /**
         * Once registered with EventBus, each IAnalyticsEvent is stored as its name and its
         * parameters, as in "twitter [startFollowing, done]".
         */
        public void onEvent(IAnalyticsEvent event) {
            events.add(event.getName() + " " + event.getParameters());
        }
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 seconds), idling the main looper each time so
     * posted UI work runs. The last assertTrue fails the test if the condition never became true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the sign-in and waits for the authorization page. */
    static FakeTwitterActivity signIn(Outcome outcome) throws InterruptedException {
        // login needs an activity to start from, and the Intent it starts is read back from that
        // activity's shadow.
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        FakeTwitterActivity.login(settings, outcome);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The sign-in activity is built from the Intent that login produced, so any extras login
        // put on it reach the activity.
        FakeTwitterActivity activity = Robolectric.buildActivity(FakeTwitterActivity.class, intent).setup().get();
        // The authorization page may load after setup returns, so the test waits for a loaded URL
        // before going on.
        await(() -> shadowOf(activity._webView).getLastLoadedUrl() != null);
        return activity;
    }

    /** What the page's script does: read the PIN the page shows and hand it to the app. */
    static void pageHandsPin(FakeTwitterActivity activity, String pin) {
        ShadowWebView web = shadowOf(activity._webView);
        // Calling onPageFinished is what makes the activity evaluate READ_PIN. The assertion
        // checks that script ran before the PIN is handed over.
        web.getWebViewClient().onPageFinished(activity._webView, web.getLastLoadedUrl());
        assertEquals(FakeTwitterActivity.READ_PIN, web.getLastEvaluatedJavascript());
        ((FakeTwitterActivity$TwitterJavaScriptInterface) web.getJavascriptInterface("PinReader")).onPin(pin);
    }

    static String shownPin(FakeTwitterActivity activity) {
        // The loaded URL carries the page markup in encoded form. Decoding it lets the regex find
        // the digits inside the element with id oauth_pin.
        String page = Uri.decode(shadowOf(activity._webView).getLastLoadedUrl());
        Matcher pin = Pattern.compile("id=\"oauth_pin\">(\\d+)<").matcher(page);
        // The decoded page is the failure message, so a missing PIN shows what was actually
        // loaded.
        assertTrue(page, pin.find());
        return pin.group(1);
    }

    @Test
    public void pinFromTheAuthorizationPageSignsInStoresTheTokenAndFollows() throws Exception {
        // Reads the stored Twitter token through the application's settings after the sign-in.
        SettingsManager settings = new SettingsManager(RuntimeEnvironment.getApplication());
        Analytics analytics = new Analytics();
        EventBus.register(analytics);
        Outcome outcome = new Outcome();
        FakeTwitterActivity activity = signIn(outcome);

        pageHandsPin(activity, shownPin(activity));
        // The follow dialog appearing marks the end of a successful sign-in, so the token must
        // already be stored when it shows.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(settings.getTwitterToken());
        AlertDialog follow = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the follow dialog finishes the activity and leads to a single "complete true"
        // and the startFollowing analytics event.
        follow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        await(() -> !outcome.calls.isEmpty());
        assertEquals(List.of("complete true"), outcome.calls);
        assertEquals(List.of("twitter [startFollowing, done]"), analytics.events);
        // Unregistering keeps this recorder from collecting events posted by later tests.
        EventBus.unregister(analytics);
    }

    @Test
    public void cancelWrongPinAndPageErrorsAreReported() throws Exception {
        SettingsManager settings = new SettingsManager(RuntimeEnvironment.getApplication());
        Outcome cancelled = new Outcome();
        FakeTwitterActivity activity = signIn(cancelled);
        // Back during sign-in counts as a cancel: it reports "complete false" rather than an
        // error, and it finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("complete false"), cancelled.calls);
        assertTrue(activity.isFinishing());

        Outcome refused = new Outcome();
        activity = signIn(refused);
        String pin = shownPin(activity);
        // Hands over a PIN that differs from the shown one whatever its digits are, so the refused
        // path always runs.
        pageHandsPin(activity, pin.equals("0000000") ? "1111111" : "0000000");
        await(() -> !refused.calls.isEmpty());
        assertEquals(List.of("complete false"), refused.calls);
        // A refused PIN stores no token and shows no follow dialog.
        assertNull(settings.getTwitterToken());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Outcome failed = new Outcome();
        FakeTwitterActivity offline = signIn(failed);
        // A main-frame GET request paired with an error whose description becomes the onError
        // message.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://api.twitter.example/oauth/authorize"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // Calling the client's onReceivedError directly makes the page load fail without any
        // network access.
        shadowOf(offline._webView).getWebViewClient().onReceivedError(offline._webView, request, error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error net::ERR_NAME_NOT_RESOLVED"), failed.calls);
        assertTrue(offline.isFinishing());
    }
}
