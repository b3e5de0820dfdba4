package com.ixnotec.balerion.logic.media;

import android.content.Context;

/**
 * The device's media: music, pictures and video the assistant can reach.
 */
public class MediaManager {
    private final Context _context;

    public MediaManager(Context context) {
        _context = context;
    }
}
