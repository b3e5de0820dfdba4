package com.ixnotec.balerion.logic.syncengine;

import android.content.Context;

/**
 * Synchronisation of the user's data with the service.
 */
public class SyncEngineManager {
    private final Context _context;

    public SyncEngineManager(Context context) {
        _context = context;
    }
}
