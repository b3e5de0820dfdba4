package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.MotionEvent;

import com.ixnotec.balerion.ui.views.BalerionListView;

/**
 * A drag that starts on the news list is the list's: the card's scroll view keeps out of it.
 */
class NewsInterceptTouchListener implements BalerionListView.InterceptTouchListener {
    final SingleStockReceiptView view;

    NewsInterceptTouchListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && view.scrollParent != null) {
            view.scrollParent.setScrollingEnabled(false);
        }
        return false;
    }
}
