package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

/**
 * Marks the page shown, the chart or the news, under the pages.
 */
class PageIndicatorUpdater implements Runnable {
    final SingleStockReceiptView view;
    final int pageIndex;

    PageIndicatorUpdater(SingleStockReceiptView view, int pageIndex) {
        this.view = view;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        view.pageOneIndicator.setVisibility(pageIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        view.pageTwoIndicator.setVisibility(pageIndex == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
