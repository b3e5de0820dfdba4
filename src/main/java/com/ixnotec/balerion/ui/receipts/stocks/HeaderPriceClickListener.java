package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

/**
 * A tap on the expanded stock's price opens more about the stock.
 */
class HeaderPriceClickListener implements View.OnClickListener {
    final SingleStockReceiptView view;

    HeaderPriceClickListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.onViewMore();
    }
}
