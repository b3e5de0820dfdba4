/*
 * Delivers location-sharing requests through LocationSharingServer.deliver() and builds the popup
 * activity from the intent the application was then asked to start. Each popup is answered by a
 * dialog button or by a phrase heard through the phrase spotter. popUp() registers SubEvents on
 * EventBus before each delivery and idles after setup, so the analytics of the popup are collected
 * before the test reads them. RequestSubscribe is shown by LSRequestSubscribePopupActivity, and
 * Subscribe by LSSubscribePopupActivity. The last test round-trips both through a Parcel.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;
import android.speech.tts.TextToSpeech;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.events.analyticsV2.IAnalyticsV2Event;
import com.ixnotec.balerion.logic.locationsharing.LocationSharingManager;
import com.ixnotec.balerion.logic.locationsharing.LocationSharingServer;
import com.ixnotec.balerion.util.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The location-sharing popups, popping up as the server passes a peer's request on.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingPopupsTest {
    /** The popup_sub_event of each popup analytics event. */
    public static class SubEvents {
        final List<String> events = new ArrayList<>();

        public void onEvent(IAnalyticsV2Event event) {
            // The parameter at index 3 is taken, so each event must carry at least four
            // parameters.
            events.add(event.getParameters().get(3));
        }
    }

    /**
     * Holds the queue of activities the server's delivery starts, and backs the fresh manager in
     * the offer test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SubEvents subEvents = new SubEvents();

    <T extends Activity> T popUp(Class<T> popup, Object request) {
        EventBus.register(subEvents);
        LocationSharingServer.deliver(request);
        // The popup is the next activity the application was asked to start after the delivery.
        T activity = Robolectric.buildActivity(popup, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void aRequestToFollowIsDeniedByTapOrAllowedByVoice() {
        LSRequestSubscribePopupActivity popup = popUp(LSRequestSubscribePopupActivity.class, new RequestSubscribe("Ann", "5555550123"));
        // The message is formatted as the name, then the number in parentheses, then the request.
        assertEquals("Ann (5555550123) asks to follow your location.", shadowOf(dialog()).getMessage().toString());
        assertEquals(List.of("LOCATION_SHARE", "SUBSCRIBE_REQUEST"), subEvents.events);
        // Denied before the speech engine is ready: the closed popup listens for nothing after its prompt.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
        // The manager is taken from the first popup and checked only after the second one. It then
        // holds only the second requester, so the denial added nobody.
        LocationSharingManager manager = popup._locationSharingManager.get();

        popup = popUp(LSRequestSubscribePopupActivity.class, new RequestSubscribe("Bob", "5555550124"));
        // For the second popup the speech engine reports success and the prompt runs, so the
        // phrase "allow" is listened for and accepts the request.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        BalerionApplication.component(app).phraseSpotterEngine().hearPhrase("allow");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
        assertEquals(Map.of("5555550124", "Bob"), manager.getSubscribers());
    }

    @Test
    public void anOfferIsAcceptedOrDeclined() {
        LSSubscribePopupActivity popup = popUp(LSSubscribePopupActivity.class, new Subscribe("Cy", "5555550125"));
        assertEquals("Cy (5555550125) offers to share their location with you.", shadowOf(dialog()).getMessage().toString());
        assertEquals(List.of("LOCATION_SHARE", "SUBSCRIBE_REQUEST"), subEvents.events);
        // Live update is checked and the offer is accepted with the positive button.
        popup._liveUpdate.setChecked(true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());

        popup = popUp(LSSubscribePopupActivity.class, new Subscribe("Di", "5555550126"));
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
        // A LocationSharingManager newly built on the application lists only the accepted offer;
        // the declined one is absent.
        assertEquals(Map.of("5555550125", "Cy"), new LocationSharingManager(app).getSubscribed());
    }

    @Test
    public void theRequestsSurviveAParcel() {
        Parcel parcel = Parcel.obtain();
        // Both requests are written into one parcel. After rewinding to position 0 they must be
        // read in the order they were written.
        new RequestSubscribe("Ann", "5555550123").writeToParcel(parcel, 0);
        new Subscribe("Cy", "5555550125").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("5555550123", RequestSubscribe.CREATOR.createFromParcel(parcel).getPhoneNumber());
        assertEquals("Cy", Subscribe.CREATOR.createFromParcel(parcel).getFrom());
    }
}
