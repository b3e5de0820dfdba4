/*
 * Dialog click handler that ignores every button; it keeps a DialogHelper reference but never
 * reads it.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

    final DialogHelper helper;

    NoOpClickListener(DialogHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
