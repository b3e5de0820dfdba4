/*
 * Runs the first-start flow. MainActivity starts the launch page, the page is built from that
 * intent, and its sign-in button is then pressed three times with different outcomes. Analytics,
 * registered on EventBus, records every analytics event as its name and parameters, and keeps the
 * latest install event. signIn() clicks the button, answers the latest AlertDialog when a button
 * is given, and idles so that the outcome is delivered before the assertions.
 */
package com.ixnotec.balerion.ui.activities.launchpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2InstallEvent;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2InstallEvent$StatusType;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.util.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launch page the main screen opens on its first start, and its Facebook sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPageActivityTest {
    /**
     * The two onEvent overloads split by parameter type. signIns holds strings such as "oobe
     * [fblogin, success]", while install is overwritten by each AnalyticsV2InstallEvent received.
     */
    public static class Analytics {
        final List<String> signIns = new ArrayList<>();
        AnalyticsV2InstallEvent install;

        public void onEvent(IAnalyticsEvent event) {
            signIns.add(event.getName() + " " + event.getParameters());
        }

        public void onEvent(AnalyticsV2InstallEvent event) {
            install = event;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * answer is a DialogInterface button constant. 0 skips the dialog step and only clicks the
     * sign-in button.
     */
    static void signIn(LaunchPageActivity page, int answer) {
        page.findViewById(IdResources.launch_facebook_login).performClick();
        if (answer != 0) {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(answer).performClick();
        }
        idle();
    }

    @Test
    public void theFirstStartShowsTheLaunchPageWhichSignsInWithFacebook() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The page to show is passed as an android_res file URL in the EXTRA_URL extra.
        assertEquals("file:///android_res/raw/launch_page.html", intent.getStringExtra(LaunchPageActivity$IntentProtocol.EXTRA_URL));
        LaunchPageActivity page = Robolectric.buildActivity(LaunchPageActivity.class, intent).setup().get();
        // A second MainActivity starts nothing, so the launch page appears only on the first
        // start.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        CustomScrollViewPager pager = page.findViewById(IdResources.launch_pager);
        // A smooth scroll to page 1 has a duration of 200 multiplied by SCROLL_DURATION_FACTOR,
        // truncated to int.
        pager.setCurrentItem(1, true);
        assertEquals((int) (200 * LaunchPageActivity.SCROLL_DURATION_FACTOR), pager._scroller.getDuration());

        Analytics analytics = new Analytics();
        EventBus.register(analytics);
        // The negative answer is recorded as canceled, and the install status built so far is
        // FAILURE.
        signIn(page, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(AnalyticsV2InstallEvent$StatusType.FAILURE, page._analyticsV2InstallEventBuilder.build().getStatus());
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the attempt is recorded as an error. The saved network info is
        // restored afterwards, and the page stays open.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn(page, 0);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertFalse(page.isFinishing());

        // The positive answer is recorded as success, finishes the page and posts an install event
        // with status SUCCESS.
        signIn(page, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("oobe [fblogin, canceled]", "oobe [fblogin, error]", "oobe [fblogin, success]"), analytics.signIns);
        assertTrue(page.isFinishing());
        assertEquals(AnalyticsV2InstallEvent$StatusType.SUCCESS, analytics.install.getStatus());
    }
}
