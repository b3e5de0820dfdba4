package com.ixnotec.balerion.logic.receivers;

import android.telephony.TelephonyManager;

/**
 * Counts the phone calls taken or made while it listens.
 */
public class CallCounter {
    private int _calls;

    void onCallStateChanged(String state) {
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            _calls++;
        }
    }

    public int getCallCount() {
        return _calls;
    }
}
