/*
 * Click listener for the sample slots list. SampleSlotProvider maps the tapped name to a command,
 * which goes to MainActivity.sendCommand directly rather than through the extension used for
 * sample commands.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.DialogInterface;

import com.ixnotec.balerion.ui.receipts.samples.SampleSlotProvider;

final class SampleSlotClickListener implements DialogInterface.OnClickListener {

    final MainActivity mainActivity;
    final CharSequence[] items;


    SampleSlotClickListener(MainActivity activity, CharSequence[] items) {
        this.mainActivity = activity;
        this.items = items;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.sendCommand(SampleSlotProvider.getCommand((String) items[which]));
    }

}
