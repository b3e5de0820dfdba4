/*
 * Stand-in for the maker's client protocol: a stock's live quote, as the dialog server sends it.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import com.ixnotec.androidcore.clientadkprotocol.types.LiveStockQuoteType;

public interface ICapLiveStockQuote {
    /** The value as sent; null when the server sent none. */
    String getStringValue(LiveStockQuoteType type);
}
