package com.ixnotec.balerion.ui.hints;

import android.content.Context;

import com.ixnotec.balerion.events.hints.HintListener;

/**
 * The conversation hints (tips) shown to the user.
 */
public class HintsManager {
    private final Context _context;
    private HintListener _hintListener;

    public HintsManager(Context context) {
        _context = context;
    }

    /** The listener that follows the hints from now on, in place of any earlier one. */
    public void setHintListener(HintListener listener) {
        _hintListener = listener;
    }
}
