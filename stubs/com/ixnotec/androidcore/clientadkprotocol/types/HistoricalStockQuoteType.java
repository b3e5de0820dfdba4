/*
 * Stand-in for the maker's client protocol: the values of a price of a stock's history, each
 * sent under its name in lower case.
 */
package com.ixnotec.androidcore.clientadkprotocol.types;

public enum HistoricalStockQuoteType {
    SYMBOL,
    DATE,
    OPEN,
    ADJUSTED_CLOSE
}
