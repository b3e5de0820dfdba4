/*
 * Dialog click listener that accepts the share. It reads the sender and phone number from the
 * activity's request via getRequest and passes them, together with the activity's live-update
 * setting, to acceptShare.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

import android.content.DialogInterface;

class LSSubscribePopupActivity$EventHandler$1$1 implements DialogInterface.OnClickListener
{
    final LSSubscribePopupActivity$EventHandler$1 parent;
    
    LSSubscribePopupActivity$EventHandler$1$1(final LSSubscribePopupActivity$EventHandler$1 parent) {
        this.parent = parent;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int which) {
        parent.eventHandler.activity.acceptShare(LSSubscribePopupActivity.getRequest(parent.eventHandler.activity).getFrom(), LSSubscribePopupActivity.getRequest(parent.eventHandler.activity).getPhoneNumber(), parent.eventHandler.activity.getIsLiveUpdateEnabled());
    }
}
