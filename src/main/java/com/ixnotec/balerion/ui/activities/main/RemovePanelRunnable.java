/*
 * Runs 200 ms after the hide animation ends and finishes the removal: the panel view is detached
 * from the full-screen layer on the UI thread, and a layout event asks the conversation layout to
 * drop the layer itself.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

class RemovePanelRunnable implements Runnable {
    final HideAnimationListener hideListener;

    RemovePanelRunnable(HideAnimationListener hideListener) {
        this.hideListener = hideListener;
    }

    @Override
    public void run() {
        this.hideListener.notification._activity.runOnUiThread(new RemovePanelViewRunnable(this));
        DebugLog.debug(this, "removing fullScreenPanel");
        EventBus.post(new ConversationLayoutEventBuilder().removeView(this.hideListener.notification.fullScreenPanel).build());
        DebugLog.debug(this, "removing fullScreenPanel complete");
    }
}
