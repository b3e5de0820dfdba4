/*
 * Lists the stocks there are to follow from two string-array resources, which are paired by
 * position. It also keeps the tickers the user follows as a string set in private preferences
 * under one key. Both reads and writes go through fresh copies, so a caller's set never shares an
 * instance with the stored set.
 */
package com.ixnotec.balerion.logic.stocks;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnotec.balerion.ResourceIds;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the user's tickers in preferences; the known stocks come with the application.
 */
public class StocksManager implements IStocksManager {
    private static final String PREFERENCES = "stocks";
    private static final String MY_STOCKS = "my_stocks";
    private final Context _context;
    private final SharedPreferences _stocks;

    public StocksManager(Context context) {
        _context = context;
        _stocks = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, String> getAllStocks() {
        String[] tickers = _context.getResources().getStringArray(ResourceIds.stock_tickers);
        String[] companies = _context.getResources().getStringArray(ResourceIds.stock_companies);
        // A LinkedHashMap keeps the resource order. A ticker listed twice keeps its first position
        // but takes the later company name. The companies array must be at least as long as the
        // tickers array.
        Map<String, String> stocks = new LinkedHashMap<>();
        for (int i = 0; i < tickers.length; i++) {
            stocks.put(tickers[i], companies[i]);
        }
        return stocks;
    }

    @Override
    public Set<String> getMyStocks() {
        // The copy lets callers change the result without touching the instance held by
        // preferences. When nothing is stored yet, the result is an empty set.
        return new HashSet<>(_stocks.getStringSet(MY_STOCKS, new HashSet<>()));
    }

    @Override
    public void setMyStocks(Set<String> tickers) {
        _stocks.edit().putStringSet(MY_STOCKS, new HashSet<>(tickers)).apply();
    }
}
