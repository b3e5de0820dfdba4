/*
 * Click listener for the sample commands list. The tapped index picks a name from the shared
 * array, SampleCommandProvider maps that name to its command, and the main activity extension
 * sends it with true.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.DialogInterface;

import com.ixnotec.balerion.ui.receipts.samples.SampleCommandProvider;

final class SampleCommandClickListener implements DialogInterface.OnClickListener {

    final CharSequence[] items;
    final MainActivity mainActivity;


    SampleCommandClickListener(MainActivity mainActivity, CharSequence[] items) {
        this.mainActivity = mainActivity;
        this.items = items;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.getMainActivityExtension().sendCommand(SampleCommandProvider.getCommand((String) items[which]), true);
    }

}
