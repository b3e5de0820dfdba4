/*
 * Keeps the view's scrollOffset at an estimate, in pixels, of how far the news list is scrolled,
 * updated on each scroll callback.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;
import android.widget.AbsListView;

/**
 * Notes how far the news list is scrolled, in pixels.
 */
class NewsScrollListener implements AbsListView.OnScrollListener {
    final SingleStockReceiptView view;

    NewsScrollListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView list, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = list.getChildAt(0);
        // Assumes rows of equal height: first visible row 3, rows 40 px high and its top at -10
        // give 3*40+10 = 130; an empty list gives 0.
        view.scrollOffset = first == null ? 0 : firstVisibleItem * first.getHeight() - first.getTop();
    }
}
