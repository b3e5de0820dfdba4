package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.MotionEvent;
import android.view.View;

/**
 * The news list of an interactive card: it notes while the user's finger is on the news.
 */
class NewsSelectionTouchListener implements View.OnTouchListener {
    final SingleStockReceiptView view;

    NewsSelectionTouchListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View list, MotionEvent event) {
        int action = event.getActionMasked();
        view.newsSelected = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return false;
    }
}
