/*
 * A ViewPager whose touch handling is gated by a flag and whose height is set from its pages: on
 * each measure it measures every child page and then takes exactly the height of the tallest one,
 * so the chart and news pages share one height.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

/**
 * The pages of an expanded stock, the chart and the news; a swipe moves between them when
 * swiping is allowed. It is as high as its highest page.
 */
public class StockPagerView extends ViewPager {
    final SingleStockReceiptView stockView;
    private boolean _allowSwiping;

    public StockPagerView(SingleStockReceiptView stockView, Context context) {
        super(context);
        this.stockView = stockView;
    }

    public void setAllowSwiping(boolean allowSwiping) {
        _allowSwiping = allowSwiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Both touch entry points honour the flag; it starts false, so swiping stays off until
        // setAllowSwiping(true) is called.
        return _allowSwiping && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return _allowSwiping && super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // A page with an exact height in its layout params, as ExpandedLayoutListener sets on
            // the news page, is measured at that height; any other page is measured without a
            // height limit.
            page.measure(widthMeasureSpec, getChildMeasureSpec(unspecified, 0, page.getLayoutParams().height));
            height = Math.max(height, page.getMeasuredHeight());
        }
        // Pages of 300 and 450 px give the pager exactly 450; with no pages the height is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
