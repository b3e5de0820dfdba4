package com.ixnotec.balerion.ui.services;

import android.content.Context;

/**
 * The main screen's state as location sharing needs it, and the shared-location map.
 */
public interface ConversationStateService {
    Context context();

    Object getPeerId();

    boolean isInForeground();

    boolean isViewingLSMap();

    void onError(boolean userInitiated);

    void resetLSView();

    void updateMap(Object userObject, Double lon, Double lat, String peerId, String userName, long endTime);
}
