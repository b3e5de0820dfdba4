package com.ixnotec.balerion.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers for an activity's window.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Closes the soft keyboard over the activity, whichever of its views has it. */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
