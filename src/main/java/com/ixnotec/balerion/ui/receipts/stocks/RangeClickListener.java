package com.ixnotec.balerion.ui.receipts.stocks;

import android.view.View;

import com.ixnotec.androidcore.usercommandlisteners.IRequestServerUserListener;
import com.ixnotec.balerion.logic.stocks.IStocksManager;

import java.util.HashMap;

/**
 * A tap on a range button of the chart: the button is highlighted, the spinner shows in place of
 * the chart and the range buttons wait, and the prices of the range are asked for.
 */
abstract class RangeClickListener implements View.OnClickListener {
    final SingleStockReceiptView view;
    final View plotView;
    final View loadingIndicator;
    final HashMap<String, View> ranges;
    final String symbol;
    private final String _range;
    private final IStocksManager.HISTORY_INTERVAL_TYPE _intervalType;
    private final int _interval;

    RangeClickListener(SingleStockReceiptView view, View plotView, View loadingIndicator, HashMap<String, View> ranges, String symbol,
            String range, IStocksManager.HISTORY_INTERVAL_TYPE intervalType, int interval) {
        this.view = view;
        this.plotView = plotView;
        this.loadingIndicator = loadingIndicator;
        this.ranges = ranges;
        this.symbol = symbol;
        _range = range;
        _intervalType = intervalType;
        _interval = interval;
    }

    @Override
    public void onClick(View button) {
        view.highlightRange(_range, ranges);
        view.setRangeClickable(false);
        view.showNoGraphState(plotView, loadingIndicator, false);
        view.setLoadingState(plotView, loadingIndicator, true);
        view.fetchHistory((IRequestServerUserListener) view.stocksService.request().getQuotesListener(), symbol, _intervalType, _interval,
                new HistoryResponseCallback(view, symbol, plotView, loadingIndicator, _range));
    }
}
