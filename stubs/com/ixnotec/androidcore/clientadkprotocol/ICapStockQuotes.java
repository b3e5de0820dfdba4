/*
 * Stand-in for the maker's client protocol: the stock quotes of a dialog answer, the live quotes,
 * the prices of the range asked for (oldest first) and the news.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import java.util.List;

public interface ICapStockQuotes {
    List getLiveQuotes();

    List getHistoricalQuotes();

    List<ICapStockNewsItem> getNewsItems();
}
