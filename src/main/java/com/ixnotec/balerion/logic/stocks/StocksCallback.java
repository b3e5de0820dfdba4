package com.ixnotec.balerion.logic.stocks;

import com.ixnotec.androidcore.clientadkprotocol.ICapStockQuotes;

/**
 * Takes the dialog server's answer to a request for a stock's prices.
 */
public interface StocksCallback {
    void onStockQuotes(ICapStockQuotes quotes);
}
