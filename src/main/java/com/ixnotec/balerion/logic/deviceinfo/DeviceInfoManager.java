package com.ixnotec.balerion.logic.deviceinfo;

import android.content.Context;

/**
 * Facts about the device the app runs on.
 */
public class DeviceInfoManager {
    private final Context _context;

    public DeviceInfoManager(Context context) {
        _context = context;
    }
}
