/*
 * UI-thread step of the hide: detaches the panel view from the full-screen layer, so the next
 * showNotificationPanel can add it again without it still having a parent.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.util.DebugLog;

class RemovePanelViewRunnable implements Runnable {
    final RemovePanelRunnable removePanel;

    RemovePanelViewRunnable(RemovePanelRunnable removePanel) {
        this.removePanel = removePanel;
    }

    @Override
    public void run() {
        DebugLog.debug(this, "removing notificationPanelView");
        this.removePanel.hideListener.notification.fullScreenPanel.removeView(removePanel.hideListener.notification.notificationPanelView);
        DebugLog.debug(this, "removing notificationPanelView complete");
    }
}
