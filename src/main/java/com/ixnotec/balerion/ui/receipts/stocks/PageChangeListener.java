/*
 * Reacts when the pager selects a page: it stores the index on the stock view and moves the page
 * indicator, and on an interactive card it turns the outer scroll view's scrolling on for the
 * chart page and off for the news page. Progress and scroll-state callbacks do nothing.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * Another page shows: the indicator follows, and on the news page the card's scroll view leaves
 * the drags to the news list.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SingleStockReceiptView view;
    final String symbol;
    final LinearLayout newsLayout;
    final StockPagerView stockPager;
    final ViewPager pager;

    PageChangeListener(SingleStockReceiptView view, String symbol, LinearLayout newsLayout, StockPagerView stockPager, ViewPager pager) {
        this.view = view;
        this.symbol = symbol;
        this.newsLayout = newsLayout;
        this.stockPager = stockPager;
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored on the view before the indicator is moved to it.
        view.pageIndex = position;
        view.setPageIndicator(position);
        if (view.interactive && view.scrollParent != null) {
            // Position 0 is the chart; any other page turns outer scrolling off so vertical drags
            // reach the news list.
            view.scrollParent.setScrollingEnabled(position == 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
