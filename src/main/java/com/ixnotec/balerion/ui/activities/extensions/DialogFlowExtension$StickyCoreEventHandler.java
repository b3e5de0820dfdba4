package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.other.MainContentReadyEvent;
import com.ixnotec.balerion.util.EventSubscriber;

/**
 * Takes the sticky events of the main screen: once the main content is ready, its first frame is
 * past.
 */
class DialogFlowExtension$StickyCoreEventHandler extends EventSubscriber {
    final DialogFlowExtension dialogFlowExtension;

    DialogFlowExtension$StickyCoreEventHandler(DialogFlowExtension dialogFlowExtension) {
        this.dialogFlowExtension = dialogFlowExtension;
    }

    public void onEvent(MainContentReadyEvent event) {
        dialogFlowExtension._handler.post(new DialogFlowExtension$StickyCoreEventHandler$1(this));
    }
}
