/*
 * Checks the order and timing of the follow-up offers on one MainActivity across successive
 * dialogs: the voice enrollment offer first, then the rating, then the upgrade reminder, then
 * nothing. dialogThenIdle clears the recorded alert dialogs, sends a command and lets the reply
 * run. It then advances the looper five seconds and returns the message of any offer shown,
 * dismissing it first. A mic click during that wait starts a new turn, and no offer appears even
 * after the turn is cancelled.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * After a dialog, once the app has been idle for five seconds, the main screen offers the voice
 * enrollment, else the app rating, else the upgrade reminder, each once; an offer due while the
 * user talks is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpOffersTest {
    private MainActivity activity;

    /** A dialog, then five idle seconds: the message of the offer shown, or null. */
    private String dialogThenIdle(String command) {
        // Cleared so that only a dialog raised by this command can be returned.
        ShadowAlertDialog.reset();
        activity.sendCommand(command);
        shadowOf(Looper.getMainLooper()).idle();
        // The offers wait five idle seconds; advancing exactly that far is enough for one to
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        if (offer == null) {
            return null;
        }
        // Dismissed so that the next dialog starts with no offer on screen.
        offer.dismiss();
        return shadowOf(offer).getMessage().toString();
    }

    @Test
    public void theOffersComeOnceEachInTheirOrder() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Turns on activity-log upload so that showing an offer writes one entry under the
        // ActivityLogging tag.
        activity.getMainActivityExtension()._settingsManager.get().applyTestSetting("upload_activity_logs", "true", "boolean", null);
        activity.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after setup so that the count of 1 below holds only the offer's entry.
        ShadowLog.clear();

        assertEquals(activity.getString(com.ixnotec.balerion.StringResources.offer_vb_enrollment), dialogThenIdle("hello"));
        assertEquals(1, ShadowLog.getLogsForTag("ActivityLogging").size());

        ShadowAlertDialog.reset();
        activity.sendCommand("hello again");
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the mic starts a turn inside the idle window, so no offer is shown.
        activity.findViewById(IdResources.mic_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Ends the open turn; the enrollment offer is not repeated, and the next offer due is the
        // rating.
        activity.getDialogFlowExtension().cancelTurn(false);

        assertEquals(activity.getString(com.ixnotec.balerion.StringResources.offer_app_rating), dialogThenIdle("what can you do"));
        ShadowAlertDialog.reset();
        activity.sendCommand("thanks");
        shadowOf(Looper.getMainLooper()).idle();
        activity.sendCommand("and one more thing");
        // A second command whose turn is started by the mic and then left open shows that a begun
        // turn also puts off the reminder.
        activity.findViewById(IdResources.mic_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("a turn begun, then cancelled, puts off the reminder", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(com.ixnotec.balerion.StringResources.offer_upgrade_reminder), dialogThenIdle("thanks"));
        // Null after the third offer: each of the three offers is shown only once.
        assertNull(dialogThenIdle("bye"));
    }
}
