/*
 * Task that, when run, sets the owning extension's _isFirstFrame flag to false; it touches no
 * other state.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class DialogFlowExtension$StickyCoreEventHandler$1 implements Runnable {
    final DialogFlowExtension$StickyCoreEventHandler handler;

    DialogFlowExtension$StickyCoreEventHandler$1(DialogFlowExtension$StickyCoreEventHandler handler) {
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public void run() {
        handler.dialogFlowExtension._isFirstFrame = false;
    }
}
