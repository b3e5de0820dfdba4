package com.ixnotec.balerion.util;

import android.app.Activity;
import android.view.ViewConfiguration;

/**
 * What the device offers the app's screens.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The device has a menu key: menus are the activity's options menu rather than a popup. */
    public static boolean usesOptionsMenu(Activity activity) {
        return ViewConfiguration.get(activity).hasPermanentMenuKey();
    }
}
