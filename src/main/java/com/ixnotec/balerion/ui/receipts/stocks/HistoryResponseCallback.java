package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

import com.ixnotec.androidcore.clientadkprotocol.ICapHistoricalStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapLiveStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapStockQuotes;
import com.ixnotec.balerion.logic.stocks.StocksCallback;
import com.ixnotec.balerion.util.PlotPoint;

import java.util.List;

/**
 * The prices of a range came: the chart is built from them off the main thread, then the spinner
 * goes, the range buttons take taps again, and a range without prices shows that there are none.
 */
class HistoryResponseCallback implements StocksCallback {
    final SingleStockReceiptView view;
    final String symbol;
    final View plotView;
    final View loadingIndicator;
    final String range;

    HistoryResponseCallback(SingleStockReceiptView view, String symbol, View plotView, View loadingIndicator) {
        this(view, symbol, plotView, loadingIndicator, view.rangeOneDay);
    }

    HistoryResponseCallback(SingleStockReceiptView view, String symbol, View plotView, View loadingIndicator, String range) {
        this.view = view;
        this.symbol = symbol;
        this.plotView = plotView;
        this.loadingIndicator = loadingIndicator;
        this.range = range;
    }

    @Override
    public void onStockQuotes(ICapStockQuotes quotes) {
        PlotPoint<ICapLiveStockQuote, List<ICapHistoricalStockQuote>> prices = view.splitQuotesBySymbol(symbol, quotes);
        Runnable shown = () -> {
            view.setLoadingState(plotView, loadingIndicator, false);
            view.setRangeClickable(true);
            view.showNoGraphState(plotView, loadingIndicator, !view.hasHistory);
        };
        if (prices.x == null) {
            view.hasHistory = false;
            shown.run();
        } else {
            view.requestStockDataWithCallback(view.expandedLayout, prices.x, prices.y, symbol, range, shown);
        }
    }
}
