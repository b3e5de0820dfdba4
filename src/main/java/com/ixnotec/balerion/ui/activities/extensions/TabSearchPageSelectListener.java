/*
 * Page-select callback that shows a stored TabSearchReceipt in the browser page. The configurator
 * is cast to DragonBrowserConfigurator, so the listener must be attached only where that page type
 * is supplied; any other type throws ClassCastException on the first selection.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.activities.main.MainContentLayout$MainContentPageConfigurator;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$OnPageSelectListener;
import com.ixnotec.balerion.ui.receipts.tabsearch.TabSearchReceipt;
import com.ixnotec.balerion.ui.views.tabsearch.DragonBrowserConfigurator;

class TabSearchPageSelectListener implements MainContentLayout$OnPageSelectListener {
    final MainActivityExtension$DialogFlowConversationListener listener;
    final TabSearchReceipt tabSearchReceiptItem;

    TabSearchPageSelectListener(MainActivityExtension$DialogFlowConversationListener dialogFlowConversationListener, TabSearchReceipt tabSearchReceiptItem) {
        this.listener = dialogFlowConversationListener;
        this.tabSearchReceiptItem = tabSearchReceiptItem;
    }

    @Override
    public void onSelected(MainContentLayout$MainContentPageConfigurator configurator, boolean isFirst) {
        // Only the first selection shows the receipt; later selections leave the page as it is.
        if (isFirst) {
            ((DragonBrowserConfigurator) configurator).showReceiptItem(this.tabSearchReceiptItem);
        }
    }
}
