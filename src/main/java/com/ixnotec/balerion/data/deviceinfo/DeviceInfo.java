package com.ixnotec.balerion.data.deviceinfo;

import android.content.Context;

/**
 * What is known about the device, as the alarm popup gets it injected.
 */
public class DeviceInfo {
    private final Context _context;

    public DeviceInfo(Context context) {
        _context = context;
    }
}
