/*
 * Stand-in for the maker's client protocol: a news item about a stock, as the dialog server sends it.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import com.ixnotec.androidcore.clientadkprotocol.types.StockNewsItemType;

public interface ICapStockNewsItem {
    /** The value as sent; null when the server sent none. */
    String getStringValue(StockNewsItemType type);
}
