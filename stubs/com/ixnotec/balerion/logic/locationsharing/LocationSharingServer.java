/*
 * Stand-in for the location-sharing server, which passes requests and answers between the phones
 * of the users who share their locations; it cannot be reached here. It keeps no users and
 * reaches no phone: a peer's request that a caller feeds it (deliver) comes to the app as the
 * server's message would, as an event on the EventBus, and what the app sends it is only logged.
 */
package com.ixnotec.balerion.logic.locationsharing;

import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

public final class LocationSharingServer {
    private LocationSharingServer() {
    }

    /** A peer's RequestSubscribe or Subscribe reaches the app. */
    public static void deliver(Object request) {
        EventBus.post(request);
    }

    /** The user's answer to a peer's request to follow their location. */
    public static void answerSubscribeRequest(String phoneNumber, boolean allowed) {
        DebugLog.info(LocationSharingServer.class, "subscribe request of " + phoneNumber + (allowed ? " allowed" : " denied"));
    }

    /** The user follows a peer who offered to share their location. */
    public static void subscribe(String phoneNumber, boolean liveUpdate) {
        DebugLog.info(LocationSharingServer.class, "subscribed to " + phoneNumber + " liveUpdate=" + liveUpdate);
    }
}
