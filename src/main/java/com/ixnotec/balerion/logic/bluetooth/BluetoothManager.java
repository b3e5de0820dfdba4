package com.ixnotec.balerion.logic.bluetooth;

import android.content.Context;

/**
 * The state of Bluetooth audio devices.
 */
public class BluetoothManager {
    private final Context _context;

    public BluetoothManager(Context context) {
        _context = context;
    }
}
