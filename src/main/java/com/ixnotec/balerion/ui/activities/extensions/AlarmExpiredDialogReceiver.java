/*
 * Receives a broadcast carrying an alarm popup dialog id, cancels the current dialog-flow turn and
 * shows the alarm popup for that id.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class AlarmExpiredDialogReceiver extends BroadcastReceiver {
    final MainActivityExtension mainExtension;

    AlarmExpiredDialogReceiver(MainActivityExtension mainActivityExtension) {
        this.mainExtension = mainActivityExtension;
    }

    public void onReceive(Context context, Intent intent) {
        // The turn is cancelled, with false passed, before the popup is shown. An intent without
        // the ALARM_POPUP_DIALOG_ID_KEY extra is only logged as an error.
        if (intent.hasExtra("ALARM_POPUP_DIALOG_ID_KEY")) {
            this.mainExtension.getDialogFlowExtension().cancelTurn(false);
            MainActivityExtension.showAlarmPopupDialog(this.mainExtension, intent.getStringExtra("ALARM_POPUP_DIALOG_ID_KEY"));
        } else {
            Log.e("~~(o)~~~(o)~~~(o)~~~(o)~~~(o)~~", "Trying to show alarm popup dialog without without an alarm key");
        }
    }
}
