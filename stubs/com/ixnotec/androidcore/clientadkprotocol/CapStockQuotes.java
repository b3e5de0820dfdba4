/*
 * Stand-in for the maker's client protocol: stock quotes read from the dialog server's data, a
 * dictionary with the lists "live", "history" and "news", each entry's values under their names
 * in lower case.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import com.ixnotec.androidcore.clientadkprotocol.types.HistoricalStockQuoteType;
import com.ixnotec.androidcore.clientadkprotocol.types.LiveStockQuoteType;
import com.ixnotec.androidcore.clientadkprotocol.types.StockNewsItemType;
import com.ixnotec.dragon.toolkit.core.data.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CapStockQuotes implements ICapStockQuotes {
    private final List<Entry> _live = new ArrayList<>();
    private final List<Entry> _history = new ArrayList<>();
    private final List<ICapStockNewsItem> _news = new ArrayList<>();

    public CapStockQuotes(Data.Dictionary quotes) {
        for (Data.Dictionary live : quotes.getDictionaries("live")) {
            _live.add(new Entry(live));
        }
        for (Data.Dictionary price : quotes.getDictionaries("history")) {
            _history.add(new Entry(price));
        }
        for (Data.Dictionary item : quotes.getDictionaries("news")) {
            _news.add(new Entry(item));
        }
    }

    @Override
    public List getLiveQuotes() {
        return _live;
    }

    @Override
    public List getHistoricalQuotes() {
        return _history;
    }

    @Override
    public List<ICapStockNewsItem> getNewsItems() {
        return _news;
    }

    private static class Entry implements ICapLiveStockQuote, ICapHistoricalStockQuote, ICapStockNewsItem {
        private final Data.Dictionary _values;

        Entry(Data.Dictionary values) {
            _values = values;
        }

        private String value(Enum<?> type) {
            return _values.getString(type.name().toLowerCase(Locale.ROOT));
        }

        @Override
        public String getStringValue(LiveStockQuoteType type) {
            return value(type);
        }

        @Override
        public String getStringValue(HistoricalStockQuoteType type) {
            return value(type);
        }

        @Override
        public String getStringValue(StockNewsItemType type) {
            return value(type);
        }
    }
}
