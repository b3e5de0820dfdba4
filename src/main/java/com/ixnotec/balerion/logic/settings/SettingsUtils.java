package com.ixnotec.balerion.logic.settings;

import android.net.Uri;

/**
 * Helpers for the values kept in the settings.
 */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    /** A URL as typed in a setting, made loadable: trimmed, and http when it names no scheme. */
    public static String prepareUrl(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        return Uri.parse(url).getScheme() == null ? "http://" + url : url;
    }
}
