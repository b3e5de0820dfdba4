/*
 * Dialog click listener that finishes the activity. It ignores the dialog and the button index,
 * and unlike the $1$1 listener it makes no acceptShare call.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.content.DialogInterface;

class LSSubscribePopupActivity$EventHandler$1$2 implements DialogInterface.OnClickListener
{
    final LSSubscribePopupActivity$EventHandler$1 parent;
    
    LSSubscribePopupActivity$EventHandler$1$2(final LSSubscribePopupActivity$EventHandler$1 parent) {
        this.parent = parent;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int which) {
        parent.eventHandler.activity.finish();
    }
}
