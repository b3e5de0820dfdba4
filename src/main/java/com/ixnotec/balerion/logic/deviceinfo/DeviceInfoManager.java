package com.ixnotec.balerion.logic.deviceinfo;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Facts about the device the app runs on.
 */
public class DeviceInfoManager {
    private final Context _context;

    public DeviceInfoManager(Context context) {
        _context = context;
    }

    /** True when the device has a phone radio, so it can call and text. */
    public boolean isPhone() {
        TelephonyManager telephony = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }
}
