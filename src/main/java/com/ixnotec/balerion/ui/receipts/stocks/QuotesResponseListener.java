package com.ixnotec.balerion.ui.receipts.stocks;

import com.ixnotec.androidcore.clientadkprotocol.ICapStockQuotes;
import com.ixnotec.androidcore.usercommandlisteners.IServerResponseListener;
import com.ixnotec.balerion.logic.stocks.StocksCallback;

/**
 * Hands the dialog server's answer to a price request to the callback, when the stock still
 * awaits it.
 */
class QuotesResponseListener implements IServerResponseListener<ICapStockQuotes> {
    final SingleStockReceiptView view;
    final StocksCallback callback;

    QuotesResponseListener(SingleStockReceiptView view, StocksCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onResponse(ICapStockQuotes quotes) {
        if (view.historyRegistrar.take()) {
            callback.onStockQuotes(quotes);
        }
    }
}
