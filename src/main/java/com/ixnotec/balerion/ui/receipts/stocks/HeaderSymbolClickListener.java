package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

/**
 * A tap on the expanded stock's symbol opens more about the stock.
 */
class HeaderSymbolClickListener implements View.OnClickListener {
    final SingleStockReceiptView view;

    HeaderSymbolClickListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.onViewMore();
    }
}
