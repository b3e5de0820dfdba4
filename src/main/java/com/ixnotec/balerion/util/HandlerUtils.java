package com.ixnotec.balerion.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Helpers for the handlers that hold pending work.
 */
public final class HandlerUtils {
    private HandlerUtils() {
    }

    /** Drops everything the handler holds; a null handler holds nothing. */
    public static void removeAllMessages(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** Drops what the handler holds and gives a new, empty one on the main looper in its place. */
    public static Handler refresh(Handler handler) {
        removeAllMessages(handler);
        return new Handler(Looper.getMainLooper());
    }
}
