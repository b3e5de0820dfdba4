/*
 * Stand-in for the maker's client protocol: a price of a stock's history, as the dialog server sends it.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import com.ixnotec.androidcore.clientadkprotocol.types.HistoricalStockQuoteType;

public interface ICapHistoricalStockQuote {
    /** The value as sent; null when the server sent none. */
    String getStringValue(HistoricalStockQuoteType type);
}
