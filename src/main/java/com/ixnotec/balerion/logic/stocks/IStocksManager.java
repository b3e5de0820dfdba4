package com.ixnotec.balerion.logic.stocks;

import java.util.Map;
import java.util.Set;

/**
 * The stocks the user follows, and the stocks there are to follow.
 */
public interface IStocksManager {
    /** The unit of a range of a stock's prices; its name is sent in a price request. */
    enum HISTORY_INTERVAL_TYPE {
        DAY,
        MONTH,
        YEAR
    }

    /** Every known ticker with its company name. */
    Map<String, String> getAllStocks();

    Set<String> getMyStocks();

    void setMyStocks(Set<String> tickers);
}
