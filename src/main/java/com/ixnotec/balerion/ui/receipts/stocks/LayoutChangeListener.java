/*
 * Watches a page's bounds and asks the stock pager to measure again only when the page's height
 * changed, so the pager, sized by its highest page, follows the news.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

/**
 * The news page changed its height: the pages are measured again.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
    final SingleStockReceiptView view;

    LayoutChangeListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View page, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares heights, not positions: a page that moves without resizing needs no new
        // measure.
        if (bottom - top != oldBottom - oldTop) {
            // Posted, not called, so the new layout request runs after the current layout pass
            // ends.
            view.stockPager.post(view.stockPager::requestLayout);
        }
    }
}
