package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Once the chart page is laid out, the news page takes its height, so that both pages are as
 * high and the news list scrolls within it.
 */
class ExpandedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SingleStockReceiptView view;
    final ViewTreeObserver observer;
    final LinearLayout newsLayout;
    final StockPagerView stockPager;

    ExpandedLayoutListener(SingleStockReceiptView view, ViewTreeObserver observer, LinearLayout newsLayout, StockPagerView stockPager) {
        this.view = view;
        this.observer = observer;
        this.newsLayout = newsLayout;
        this.stockPager = stockPager;
    }

    @Override
    public void onGlobalLayout() {
        int height = view.expandedLayout.getHeight();
        if (height == 0) {
            return;
        }
        (observer.isAlive() ? observer : view.expandedLayout.getViewTreeObserver()).removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = newsLayout.getLayoutParams();
        params.height = height;
        newsLayout.setLayoutParams(params);
        stockPager.requestLayout();
    }
}
