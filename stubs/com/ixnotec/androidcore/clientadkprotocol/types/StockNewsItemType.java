/*
 * Stand-in for the maker's client protocol: the values of a news item about a stock, each
 * sent under its name in lower case.
 */
package com.ixnotec.androidcore.clientadkprotocol.types;

public enum StockNewsItemType {
    SYMBOL,
    HEADLINE,
    DATE,
    LINK
}
