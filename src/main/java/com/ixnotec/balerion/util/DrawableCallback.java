package com.ixnotec.balerion.util;

import android.graphics.drawable.Drawable;

/**
 * Receives a downloaded drawable on the main thread, or null when the download failed.
 */
public interface DrawableCallback {
    void onResults(Drawable drawable);
}
