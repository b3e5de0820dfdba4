package com.ixnotec.balerion.ui.receipts.stocks;

/**
 * A news item about a stock, as the news page lists it.
 */
class NewsItem {
    final SingleStockReceiptView view;
    final String symbol;
    final String headline;
    final String date;
    final String id;
    final String url;

    NewsItem(SingleStockReceiptView view, String symbol, String headline, String date, String id, String url) {
        this.view = view;
        this.symbol = symbol;
        this.headline = headline;
        this.date = date;
        this.id = id;
        this.url = url;
    }
}
