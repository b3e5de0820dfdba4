/*
 * Keeps two peer lists in a private SharedPreferences file, each stored as one JSON object string
 * that maps peer id to name. Every read parses the stored string afresh and every change rewrites
 * the whole object, so there is no in-memory copy to keep in step. Incoming subscribe requests and
 * offers open popups. Allowing a request adds a subscriber and answers the server, and accepting
 * an offer adds a subscribed peer and subscribes on the server. Stop requests remove peers from
 * one list or from both.
 */
package com.ixnotec.balerion.logic.locationsharing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.ixnotec.balerion.events.locationsharing.AcceptShareRequestBuilder;
import com.ixnotec.balerion.events.locationsharing.ILocationSharingStopSharingRequestEvent$SharingType;
import com.ixnotec.balerion.events.locationsharing.StopSharingRequestBuilder;
import com.ixnotec.balerion.ui.activities.locationsharing.LSPopupActivity;
import com.ixnotec.balerion.ui.activities.locationsharing.LSRequestSubscribePopupActivity;
import com.ixnotec.balerion.ui.activities.locationsharing.LSSubscribePopupActivity;
import com.ixnotec.balerion.ui.activities.locationsharing.RequestSubscribe;
import com.ixnotec.balerion.ui.activities.locationsharing.Subscribe;
import com.ixnotec.balerion.util.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Location sharing with other users: the peers we share our location with (subscribers) and the
 * peers who share theirs with us (subscribed), each kept as peer id (their phone number) to name;
 * stop requests posted on the EventBus. A peer's request or offer that the location-sharing
 * server passes on pops up for the user to answer.
 */
public class LocationSharingManager {
    private static final String PREFERENCES = "location_sharing";
    private static final String SUBSCRIBERS = "subscribers";
    private static final String SUBSCRIBED = "subscribed";
    private final Context _context;
    private final SharedPreferences _peers;

    public LocationSharingManager(Context context) {
        _context = context;
        _peers = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Registers so the onEvent methods below can receive the events posted on the EventBus.
        EventBus.register(this);
    }

    private Map<String, String> peers(String which) {
        Map<String, String> peers = new LinkedHashMap<>();
        try {
            // A missing key reads as the empty object {}, so an unset list gives an empty map. The
            // LinkedHashMap keeps the order in which json.keys() yields the ids.
            JSONObject json = new JSONObject(_peers.getString(which, "{}"));
            for (Iterator<String> ids = json.keys(); ids.hasNext(); ) {
                String id = ids.next();
                peers.put(id, json.getString(id));
            }
        } catch (JSONException e) {
            // A stored string that does not parse as a JSON object is rethrown unchecked, so
            // callers fail instead of seeing an empty list.
            throw new IllegalStateException(e);
        }
        return peers;
    }

    /**
     * Works as read, change, rewrite. Adding an id that is already stored replaces its name, so
     * each id appears at most once. apply() updates the in-memory preferences at once, so the next
     * peers() call sees the change.
     */
    private void addPeer(String which, String id, String name) {
        Map<String, String> peers = peers(which);
        peers.put(id, name);
        _peers.edit().putString(which, new JSONObject(peers).toString()).apply();
    }

    private void removePeers(String which, List<String> ids) {
        Map<String, String> peers = peers(which);
        // A null id list clears the whole list, and ids that are not stored are ignored.
        if (ids == null) {
            peers.clear();
        } else {
            peers.keySet().removeAll(ids);
        }
        _peers.edit().putString(which, new JSONObject(peers).toString()).apply();
    }

    /** The user lets the peer follow their location. */
    public void allowSubscribe(RequestSubscribe request) {
        // The peer is stored before the server is told. The phone number is the id and the
        // sender's name is the name.
        addPeer(SUBSCRIBERS, request.getPhoneNumber(), request.getFrom());
        LocationSharingServer.answerSubscribeRequest(request.getPhoneNumber(), true);
    }

    public void denySubscribe(RequestSubscribe request) {
        // A denial stores nothing and only answers the server.
        LocationSharingServer.answerSubscribeRequest(request.getPhoneNumber(), false);
    }

    public Map<String, String> getSubscribers() {
        return peers(SUBSCRIBERS);
    }

    public Map<String, String> getSubscribed() {
        return peers(SUBSCRIBED);
    }

    public int getSubscriberCount() {
        // Each count parses the stored list in full.
        return getSubscribers().size();
    }

    public int getSubscribedCount() {
        return getSubscribed().size();
    }

    /** The user accepts a peer's offer to share their location. */
    public void onEvent(AcceptShareRequestBuilder request) {
        addPeer(SUBSCRIBED, request.getPhoneNumber(), request.getFrom());
        // isLiveUpdate is passed on unchanged to the server's subscribe call.
        LocationSharingServer.subscribe(request.getPhoneNumber(), request.isLiveUpdate());
    }

    public void onEvent(RequestSubscribe request) {
        popUp(LSRequestSubscribePopupActivity.class, request);
    }

    public void onEvent(Subscribe offer) {
        popUp(LSSubscribePopupActivity.class, offer);
    }

    private void popUp(Class<?> popup, Parcelable request) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity.
        // The request travels as a Parcelable extra under LSPopupActivity.EXTRA_REQUEST.
        _context.startActivity(new Intent(_context, popup).putExtra(LSPopupActivity.EXTRA_REQUEST, request)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void onEvent(StopSharingRequestBuilder request) {
        ILocationSharingStopSharingRequestEvent$SharingType type = request.getSharingType();
        // ALL clears both lists and ignores the peer ids. SHARE_LOCATION_WITH_OTHERS removes the
        // given ids from subscribers. Any other type, null included, removes them from subscribed.
        if (type == ILocationSharingStopSharingRequestEvent$SharingType.ALL) {
            removePeers(SUBSCRIBERS, null);
            removePeers(SUBSCRIBED, null);
        } else if (type == ILocationSharingStopSharingRequestEvent$SharingType.SHARE_LOCATION_WITH_OTHERS) {
            removePeers(SUBSCRIBERS, request.getPeerIds());
        } else {
            removePeers(SUBSCRIBED, request.getPeerIds());
        }
    }
}
