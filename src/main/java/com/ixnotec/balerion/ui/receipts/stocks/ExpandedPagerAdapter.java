/*
 * Supplies a ViewPager with two fixed pages, the view's expanded chart layout at position 0 and
 * the news layout at 1, and records each page attached to the container in the shared pages map
 * under its position.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * The two pages of an expanded stock: the chart, then the news.
 */
class ExpandedPagerAdapter extends PagerAdapter {
    final SingleStockReceiptView view;
    final HashMap<Integer, View> pages;
    final LinearLayout newsLayout;

    ExpandedPagerAdapter(SingleStockReceiptView view, HashMap<Integer, View> pages, LinearLayout newsLayout) {
        this.view = view;
        this.pages = pages;
        this.newsLayout = newsLayout;
    }

    @Override
    public int getCount() {
        // Fixed at two; any position other than 0 gets the news layout in instantiateItem.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = position == 0 ? view.expandedLayout : newsLayout;
        container.addView(page);
        // The map is the caller's own, so the caller can look up an attached page by its position.
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
        pages.remove(position);
    }

    @Override
    public boolean isViewFromObject(View page, Object object) {
        // Pages are the views themselves, so identity matches them.
        return page == object;
    }
}
