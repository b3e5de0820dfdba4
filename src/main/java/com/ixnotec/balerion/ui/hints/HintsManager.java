package com.ixnotec.balerion.ui.hints;

import android.content.Context;

/**
 * The conversation hints (tips) shown to the user.
 */
public class HintsManager {
    private final Context _context;

    public HintsManager(Context context) {
        _context = context;
    }
}
