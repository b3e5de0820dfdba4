/*
 * Stand-in for the maker's client protocol: the values of a live quote of a stock, each
 * sent under its name in lower case.
 */
package com.ixnotec.androidcore.clientadkprotocol.types;

public enum LiveStockQuoteType {
    SYMBOL,
    INVESTMENT_NAME,
    LAST_TRADE_PRICE,
    PREVIOUS_CLOSE,
    OPEN,
    DAYS_LOW,
    DAYS_HIGH,
    VOLUME,
    AVERAGE_DAILY_VOLUME,
    MARKET_CAPITALIZATION
}
