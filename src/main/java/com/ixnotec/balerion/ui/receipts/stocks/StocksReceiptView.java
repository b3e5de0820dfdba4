/*
 * Fills the stocks card from a stocks answer: it clears and removes the previous answer's rows,
 * then for each live quote inflates a single-stock row and wires it to the service, the card's
 * scroll view and a link for more about the symbol. Each row gets that symbol's live and
 * historical prices and its news, then is either selected or collapsed. The first row added is
 * selected; the rest collapse and select their symbol on a tap of the header.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnotec.androidcore.clientadkprotocol.ICapHistoricalStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapLiveStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapStockNewsItem;
import com.ixnotec.androidcore.clientadkprotocol.ICapStockQuotes;
import com.ixnotec.androidcore.clientadkprotocol.types.LiveStockQuoteType;
import com.ixnotec.androidcore.clientadkprotocol.types.StockNewsItemType;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.ui.receipts.ReceiptBuilder;
import com.ixnotec.balerion.ui.receipts.ReceiptView;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.PlotPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The stocks card: a SingleStockReceiptView for each live quote of the answer, in a scroll view.
 * The first stock shows expanded, with the prices of the answer or, when it has none, the prices
 * of the day asked for; the others show their one-line header, and a tap on one expands it.
 */
public class StocksReceiptView extends ReceiptView {
    private StockScrollView _scroll;
    private LinearLayout _stocks;

    public StocksReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation; refreshContent uses both without a null check.
        _scroll = findViewById(IdResources.stocks_scroll);
        _stocks = findViewById(IdResources.stocks_list);
    }

    @Override
    protected void refreshContent(ReceiptAction action) {
        // Each old row is told to clear before it is removed from the list.
        for (int i = 0; i < _stocks.getChildCount(); i++) {
            ((SingleStockReceiptView) _stocks.getChildAt(i)).clearReceipt();
        }
        _stocks.removeAllViews();
        // The action must be a StocksService; any other type fails this cast.
        StocksService service = (StocksService) action;
        ICapStockQuotes quotes = service.getQuotes();
        // Rows follow the order of the live quotes; an answer without live quotes leaves the list
        // empty.
        for (Object live : quotes.getLiveQuotes()) {
            String symbol = ((ICapLiveStockQuote) live).getStringValue(LiveStockQuoteType.SYMBOL);
            SingleStockReceiptView stock = (SingleStockReceiptView) LayoutInflater.from(getContext()).inflate(LayoutResources.receipt_single_stock, _stocks, false);
            _stocks.addView(stock);
            stock.setReceiptDelegate(service);
            // The row gets the card's scroll view so its news list can switch the outer scrolling
            // off.
            stock.setScrollParent(_scroll);
            // The link is the view-more URL string resource filled with the symbol, which is also
            // used as the link's title.
            stock.setBrowserRunnable(() -> EventBus.post(new ReceiptBuilder()
                    .withLink(getContext().getString(StringResources.stock_view_more_url, symbol), symbol, symbol, false).build()));
            PlotPoint<ICapLiveStockQuote, List<ICapHistoricalStockQuote>> prices = stock.splitQuotesBySymbol(symbol, quotes);
            List<ICapStockNewsItem> news = new ArrayList<>();
            for (ICapStockNewsItem item : quotes.getNewsItems()) {
                // News is matched by exact, case-sensitive symbol; items for other symbols are
                // left out.
                if (symbol.equals(item.getStringValue(StockNewsItemType.SYMBOL))) {
                    news.add(item);
                }
            }
            stock.updateStock(prices.x, prices.y, news, true);
            stock.collapsedLayout.setOnClickListener(view -> stock.setSelected(symbol));
            // Right after adding, a count of 1 means this is the first row, so only it is selected
            // and every later row collapses to its header.
            if (_stocks.getChildCount() == 1) {
                stock.setSelected(symbol);
            } else {
                stock.setExpanded(false);
            }
        }
    }
}
