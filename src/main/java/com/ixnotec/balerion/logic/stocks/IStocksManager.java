package com.ixnotec.balerion.logic.stocks;

import java.util.Map;
import java.util.Set;

/**
 * The stocks the user follows, and the stocks there are to follow.
 */
public interface IStocksManager {
    /** Every known ticker with its company name. */
    Map<String, String> getAllStocks();

    Set<String> getMyStocks();

    void setMyStocks(Set<String> tickers);
}
