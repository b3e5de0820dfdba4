/*
 * Runs on whatever thread executes it: it asks the stock view to build the chart data of one range
 * from the live and historical quotes, then posts the binding of that data into the expanded
 * layout to the view's main thread, handing the given action on to the bind step.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.widget.RelativeLayout;

import com.ixnotec.androidcore.clientadkprotocol.ICapHistoricalStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapLiveStockQuote;

import java.util.List;

/**
 * Builds the chart of a range off the main thread, then shows it on the main thread.
 */
class AsyncStockDataLoader implements Runnable {
    final SingleStockReceiptView view;
    final ICapLiveStockQuote liveQuote;
    final List<ICapHistoricalStockQuote> historyQuotes;
    final String symbol;
    final String range;
    final RelativeLayout expandedLayout;
    final Runnable changeToStateAction;

    AsyncStockDataLoader(SingleStockReceiptView view, ICapLiveStockQuote liveQuote, List<ICapHistoricalStockQuote> historyQuotes, String symbol,
            String range, RelativeLayout expandedLayout, Runnable changeToStateAction) {
        this.view = view;
        this.liveQuote = liveQuote;
        this.historyQuotes = historyQuotes;
        this.symbol = symbol;
        this.range = range;
        this.expandedLayout = expandedLayout;
        this.changeToStateAction = changeToStateAction;
    }

    @Override
    public void run() {
        // The chart is built on the thread that runs this object; only the bind below touches
        // views.
        ChartData chart = view.buildChartData(liveQuote, historyQuotes, symbol, range);
        // View.post queues the bind on the main thread, where views may be changed; the lambda
        // captures the chart built above.
        view.post(() -> view.bindExpandedData(expandedLayout, liveQuote, historyQuotes, symbol, chart, changeToStateAction));
    }
}
