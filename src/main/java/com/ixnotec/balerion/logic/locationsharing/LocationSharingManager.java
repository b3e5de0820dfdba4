package com.ixnotec.balerion.logic.locationsharing;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnotec.balerion.events.locationsharing.ILocationSharingStopSharingRequestEvent$SharingType;
import com.ixnotec.balerion.events.locationsharing.StopSharingRequestBuilder;
import com.ixnotec.balerion.util.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Location sharing with other users: the peers we share our location with (subscribers) and the
 * peers who share theirs with us (subscribed), each kept as peer id to name, and stop requests
 * posted on the EventBus.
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
        EventBus.register(this);
    }

    private Map<String, String> peers(String which) {
        Map<String, String> peers = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(_peers.getString(which, "{}"));
            for (Iterator<String> ids = json.keys(); ids.hasNext(); ) {
                String id = ids.next();
                peers.put(id, json.getString(id));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return peers;
    }

    private void removePeers(String which, List<String> ids) {
        Map<String, String> peers = peers(which);
        if (ids == null) {
            peers.clear();
        } else {
            peers.keySet().removeAll(ids);
        }
        _peers.edit().putString(which, new JSONObject(peers).toString()).apply();
    }

    public Map<String, String> getSubscribers() {
        return peers(SUBSCRIBERS);
    }

    public Map<String, String> getSubscribed() {
        return peers(SUBSCRIBED);
    }

    public int getSubscriberCount() {
        return getSubscribers().size();
    }

    public int getSubscribedCount() {
        return getSubscribed().size();
    }

    public void onEvent(StopSharingRequestBuilder request) {
        ILocationSharingStopSharingRequestEvent$SharingType type = request.getSharingType();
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
