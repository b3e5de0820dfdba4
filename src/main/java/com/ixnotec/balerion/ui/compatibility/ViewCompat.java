package com.ixnotec.balerion.ui.compatibility;

import android.view.View;

/**
 * View calls the app makes the same way on every Android version.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
