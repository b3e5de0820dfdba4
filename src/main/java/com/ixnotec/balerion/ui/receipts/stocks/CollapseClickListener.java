package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

/**
 * The collapse button shows the stock as its one-line header.
 */
class CollapseClickListener implements View.OnClickListener {
    final SingleStockReceiptView view;

    CollapseClickListener(SingleStockReceiptView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.setExpanded(false);
    }
}
