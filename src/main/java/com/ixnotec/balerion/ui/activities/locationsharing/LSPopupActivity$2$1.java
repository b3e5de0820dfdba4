/*
 * Runnable that, when run, calls startWakeUp on the activity held by its LSPopupActivity$2 parent.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

class LSPopupActivity$2$1 implements Runnable
{
    final LSPopupActivity$2 parent;
    
    LSPopupActivity$2$1(final LSPopupActivity$2 parent) {
        this.parent = parent;
    }
    
    public void run() {
        parent.activity.startWakeUp();
    }
}
