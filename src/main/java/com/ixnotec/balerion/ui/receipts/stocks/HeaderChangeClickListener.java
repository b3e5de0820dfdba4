package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

/**
 * A tap on the expanded stock's change opens more about the stock.
 */
class HeaderChangeClickListener implements View.OnClickListener {
    final SingleStockReceiptView view;

    HeaderChangeClickListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.onViewMore();
    }
}
