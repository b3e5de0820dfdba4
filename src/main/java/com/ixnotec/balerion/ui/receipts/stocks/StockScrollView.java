package com.ixnotec.balerion.ui.receipts.stocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view of the stocks card; its scrolling is turned off while a stock's news list
 * takes the drags.
 */
public class StockScrollView extends ScrollView {
    private boolean _scrollingEnabled = true;

    public StockScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        _scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return _scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return _scrollingEnabled && super.onTouchEvent(event);
    }
}
