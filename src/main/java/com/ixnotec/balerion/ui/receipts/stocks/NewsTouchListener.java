package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.MotionEvent;
import android.view.View;

/**
 * The news list of a card that takes no input: touches do nothing.
 */
class NewsTouchListener implements View.OnTouchListener {
    final SingleStockReceiptView view;

    NewsTouchListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View list, MotionEvent event) {
        return true;
    }
}
