package com.ixnotec.balerion.logic.resources;

import android.content.Context;

/**
 * The app's downloadable resources.
 */
public class ResourceManager {
    private final Context _context;

    public ResourceManager(Context context) {
        _context = context;
    }
}
