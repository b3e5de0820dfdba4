package com.ixnotec.balerion;

import android.content.Intent;

import com.ixnotec.balerion.ui.views.conversation.LocationShareEvent;

/**
 * Reads what an intent to the main screen asks for.
 */
public final class IntentUtils {
    public static final String EXTRA_LS_MAP = "ls_map";
    public static final String EXTRA_LS_LONGITUDE = "ls_longitude";
    public static final String EXTRA_LS_LATITUDE = "ls_latitude";
    public static final String EXTRA_LS_PEER_ID = "ls_peer_id";
    public static final String EXTRA_LS_USER_NAME = "ls_user_name";
    public static final String EXTRA_LS_END_TIME = "ls_end_time";
    public static final String EXTRA_LS_ERROR = "ls_error";
    public static final String EXTRA_USER_INITIATED = "user_initiated";
    public static final String EXTRA_RECEIPT_INJECTION = "receipt_injection";
    public static final String EXTRA_BYPASS_LOCK_SCREEN = "bypass_lock_screen";

    private IntentUtils() {
    }

    /** The intent opens a shared location's map. */
    public static boolean isLsMap(Intent intent) {
        return intent.getBooleanExtra(EXTRA_LS_MAP, false);
    }

    /** The shared location a map intent opens: where, whose, and until when (ms). */
    public static LocationShareEvent getSharedLocation(Intent intent) {
        return new LocationShareEvent(intent.getDoubleExtra(EXTRA_LS_LONGITUDE, 0), intent.getDoubleExtra(EXTRA_LS_LATITUDE, 0),
                intent.getStringExtra(EXTRA_LS_PEER_ID), intent.getStringExtra(EXTRA_LS_USER_NAME), intent.getLongExtra(EXTRA_LS_END_TIME, 0));
    }

    /** The intent reports a location-sharing error. */
    public static boolean isLsError(Intent intent) {
        return intent.getBooleanExtra(EXTRA_LS_ERROR, false);
    }

    public static boolean isUserInitiated(Intent intent) {
        return intent.getBooleanExtra(EXTRA_USER_INITIATED, false);
    }

    /** The intent carries a card to show: its text. */
    public static boolean hasReceiptInjection(Intent intent) {
        return intent.hasExtra(EXTRA_RECEIPT_INJECTION);
    }

    public static boolean shouldBypassLockScreen(Intent intent) {
        return intent.getBooleanExtra(EXTRA_BYPASS_LOCK_SCREEN, false);
    }
}
