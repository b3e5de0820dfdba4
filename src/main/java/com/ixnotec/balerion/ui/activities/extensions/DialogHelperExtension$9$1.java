/*
 * Dialog click listener that performs no action for any button; it only holds a reference to its
 * enclosing listener.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.DialogInterface;

class DialogHelperExtension$9$1 implements DialogInterface.OnClickListener {
    final DialogHelperExtension$9 parent;

    DialogHelperExtension$9$1(DialogHelperExtension$9 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
