/*
 * Shows one stock as a receipt card with two states: a collapsed header with symbol, company, last
 * price and daily change, and an expanded two-page pager holding a price chart with quote details
 * on one page and a news list on the other. updateStock binds the header from the live quote, then
 * populateExpandedView inflates both pages, builds the one-day chart at once and fills the news
 * list. Range taps go through requestStockDataWithCallback, which builds the chart on a background
 * loader. buildChartData turns history into points on a 0 to 100 plot box and writes the shared
 * priceChangeText, summaryReady and isPriceUp fields. If there is no history, setSelected asks the
 * server for one day of it through fetchHistory. onFinishInflate must run before updateStock or
 * setExpanded, because it creates the pager, the guideline list and the collapsed views they use.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotec.androidcore.clientadkprotocol.ICapHistoricalStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapLiveStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapStockNewsItem;
import com.ixnotec.androidcore.clientadkprotocol.ICapStockQuotes;
import com.ixnotec.androidcore.clientadkprotocol.types.HistoricalStockQuoteType;
import com.ixnotec.androidcore.clientadkprotocol.types.LiveStockQuoteType;
import com.ixnotec.androidcore.clientadkprotocol.types.StockNewsItemType;
import com.ixnotec.androidcore.usercommandlisteners.IRequestServerUserListener;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.logic.stocks.IStocksManager;
import com.ixnotec.balerion.logic.stocks.StocksCallback;
import com.ixnotec.balerion.ui.receipts.ConversationListener;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.ui.receipts.ReceiptButtonWrapperView;
import com.ixnotec.balerion.ui.receipts.ReceiptView;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.ui.util.ChangeColorHelper;
import com.ixnotec.balerion.ui.views.BalerionListView;
import com.ixnotec.balerion.ui.views.SimpleLinePlot;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.NumberParser;
import com.ixnotec.balerion.util.PlotPoint;
import com.ixnotec.balerion.util.StringAttributes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The date formats here are built from patterns held in string resources and get no explicit
 * Locale, so the lint check for that is turned off for the class.
 */
@SuppressLint("SimpleDateFormat")
public class SingleStockReceiptView extends ReceiptView {
    /**
     * Price moves whose absolute size is under this value show the zero-percent string instead of
     * a computed percent, both in the chart summary and in the header.
     */
    final double zeroChangeThreshold = 0.0003;

    /**
     * updateStock clears summaryReady, and only the history branch of buildChartData sets it
     * again. priceChangeText is written by both bindHeader and buildChartData, so it holds the
     * text of whichever ran last.
     */
    boolean                      summaryReady          = false;
    String                       priceChangeText       = null;
    boolean                      isPriceUp             = false;
    /**
     * Set by updateStock from the live quote; onViewMore reports it in its analytics event.
     */
    String                       symbol                = null;

    /**
     * Chosen by updateStock; it picks the news list's touch handling and decides whether the
     * collapse button can show.
     */
    boolean                      interactive           = false;
    boolean                      expanded              = true;
    boolean                      loading               = false;
    /**
     * Tracks the pager page; page one is the chart and page two is the news list.
     */
    int                          pageIndex             = 0;
    boolean                      pageEnabled           = true;

    ProgressBar                  collapsedProgress     = null;
    LinearLayout                 collapsedLayout;
    RelativeLayout               expandedLayout;
    ImageView                    collapseButton;

    StockPagerView               stockPager;
    View                         noGraphDataView;
    View                         pageOneIndicator;
    View                         pageTwoIndicator;
    View                         pageIndicatorLayout;
    BalerionListView             newsList;
    /**
     * Created in onFinishInflate and refilled from each new expanded layout, so the axis lines and
     * min/max labels can be hidden or shown together with the plot.
     */
    LinkedList<View>             guidelineViews        = null;

    StockScrollView              scrollParent;

    View                         placeholderView;

    Runnable                     browserRunnable;
    ArrayAdapter<NewsItem>       newsAdapter           = null;
    /**
     * Range codes; they are the keys of the range map built in populateExpandedView and are
     * compared with equals in buildChartData to choose labels and the one-day rules.
     */
    final String                 rangeOneDay           = "1D";
    final String                 rangeFiveDay          = "5D";
    final String                 rangeOneMonth         = "1M";
    final String                 rangeThreeMonth       = "3M";
    final String                 rangeOneYear          = "1Y";
    final String                 rangeTwoYear          = "2Y";
    /**
     * When true, bindExpandedData puts the chart's change text over the header's live-quote change
     * text.
     */
    boolean                      showPriceChange       = false;
    View                         oneDayContainer       = null;
    View                         fiveDayContainer      = null;
    View                         oneMonthContainer     = null;
    View                         threeMonthContainer   = null;
    View                         oneYearContainer      = null;
    View                         twoYearContainer      = null;
    double                       baselinePrice         = 0.15;
    float                        scrollOffset          = 0;
    boolean                      newsSelected          = false;
    /**
     * Filled in by the constructor and shared by reference with the news adapter, so changes
     * appear after notifyDataSetChanged.
     */
    boolean                      chartReady            = false;
    ArrayList<NewsItem>          newsItems             = null;
    /**
     * Set by updateStock when a history list is passed and by splitQuotesBySymbol when the
     * symbol's history is found. buildChartData reads it to choose between an empty chart and a
     * real one, and setSelected reads it to decide whether to fetch.
     */
    boolean                      hasHistory            = false;

    /**
     * startListening registers it before each history request; clearReceipt unregisters it through
     * stopListening.
     */
    HistoryRegistrar             historyRegistrar      = new HistoryRegistrar(this);

    /**
     * The callback of the latest fetchHistory call; a new request replaces it.
     */
    StocksCallback               stockCallback;

    ConversationListener         receiptActions;

    StocksService                stocksService;

    public SingleStockReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is created once here and never replaced, because the news adapter keeps a
        // reference to this same object.
        newsItems = new ArrayList<NewsItem>();
    }

    /**
     * Hooks the news list to an adapter over the shared newsItems list. A non-interactive card
     * gets only a touch listener. An interactive one also gets scroll and intercept listeners, so
     * the list can scroll inside the pager and its outer scroll parent.
     */
    private ListView setupNewsList(LinearLayout collapsedView, ICapLiveStockQuote liveQuote) {
        newsList = (BalerionListView) collapsedView.findViewById(IdResources.lst_stock_rss_feed);
        newsAdapter = new NewsListAdapter(this, getContext(), 0, newsItems);
        newsList.setAdapter(newsAdapter);
        if (interactive == false) {
            newsList.setOnTouchListener(new NewsTouchListener(this));
        } else {
            newsList.setOnScrollListener(new NewsScrollListener(this));
            newsList.setOnTouchListener(new NewsSelectionTouchListener(this));
            newsList.setInterceptTouchListener(new NewsInterceptTouchListener(this));
        }
            return newsList;
    }

    /**
     * Builds the labels, axis bounds, change text and plot points for one range. With no history
     * it returns a bare chart: one-day labels, an update time of now, empty min/max labels and no
     * points, and it returns before priceChange is set. With history it plots each adjusted close,
     * finds the open and last sample times, rounds the axis bounds to a tick step, scales the
     * points into the plot box and smooths them.
     */
    ChartData buildChartData(ICapLiveStockQuote liveQuote, List<ICapHistoricalStockQuote> historyQuotes, String symbol, String range) {
        ChartData cd = new ChartData();
        if (!hasHistory)
        {
            // Empty chart case: the fixed one-day labels and the current time stand in, since
            // there are no dates to format.
            cd.startLabel = getResources().getString(StringResources.stock_1day_start_label);
            cd.endLabel = getResources().getString(StringResources.stock_1day_end_label);
            SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(StringResources.stock_last_updated_date_format));
            cd.lastUpdated = getContext().getString(StringResources.stock_last_updated_pattern, new Object[] { sdf.format(new Date())});
            cd.maxPrice = "";
            cd.minPrice = "";
            cd.points = new PlotPoint[0];
            return cd;
        }
        else
        {
            // One point per history entry. The dates are also copied in reverse order so they can
            // be searched for the last sample time.
            int historySize = historyQuotes.size();
            PlotPoint<Double, Double> graphPoints[] = new PlotPoint[historySize];
            String[] currentTime;
            // Each time starts at now. The open time keeps that value when the first date parses
            // in neither format, and the last time keeps it when no date parses.
            long openTimeMillsec = System.currentTimeMillis();
            long lastTimeMillisec = System.currentTimeMillis();
            long closeTimeMillsec = System.currentTimeMillis();
            Calendar closeTime = Calendar.getInstance();
            Calendar currentTS = Calendar.getInstance();
            // The close time is today at 16:00. It becomes the right-hand edge when x positions
            // are scaled.
            closeTime.set(Calendar.HOUR_OF_DAY, 16);
            closeTime.set(Calendar.MINUTE, 0);
            closeTimeMillsec = closeTime.getTimeInMillis();
            Calendar openTime = Calendar.getInstance();
            openTime.set(Calendar.HOUR_OF_DAY, 9);
            openTime.set(Calendar.MINUTE, 30);
            openTime.getTimeInMillis();

            double peakPrice = 0.0;
            double bottomPrice = 0.0;
            double lastPrice = 0.0;
            double openPrice = 0.0;
            double price = 0.0;
            SimpleDateFormat detailLongFormat = new SimpleDateFormat(getResources().getString(StringResources.stock_server_response_detailed_date_format));
            SimpleDateFormat detailShortFormat = new SimpleDateFormat(getResources().getString(StringResources.stock_server_response_short_date_format));

            int i = 0;
            long timeAtRequestProcessingStart = System.currentTimeMillis();
            currentTime = new String[historyQuotes.size()];
            for (ICapHistoricalStockQuote historyPoint : historyQuotes) {
                // A missing or non-numeric adjusted close is plotted as 0.0.
                price = NumberParser.parseDouble(historyPoint.getStringValue(HistoricalStockQuoteType.ADJUSTED_CLOSE), 0.0);
                String pointTimeString = historyPoint.getStringValue(HistoricalStockQuoteType.DATE);
                // Entry i goes to index length-1-i, so the last history entry lands at index 0.
                currentTime[currentTime.length - 1 - i] = pointTimeString;            
                // The first entry starts the peak and bottom at its own price. Later entries only
                // widen the range, so after the loop the two hold the highest and lowest close.
                if (i == 0 || (price < bottomPrice || price > peakPrice))
                {
                    if (i == 0)
                    {
                        String openString = historyPoint.getStringValue(HistoricalStockQuoteType.OPEN);
                        
                        try
                        {
                            // The long date-time format is tried first. A date-only value falls
                            // back to the short format and is placed at 16:00 that day.
                            currentTS.setTime(detailLongFormat.parse(pointTimeString));
                            openTimeMillsec = currentTS.getTimeInMillis();
                        }
                        catch(ParseException pe)
                        {
                            try
                            {
                                currentTS.setTime(detailShortFormat.parse(pointTimeString));
                                currentTS.set(Calendar.HOUR_OF_DAY, 16);
                                currentTS.set(Calendar.MINUTE, 0);
                                openTimeMillsec = currentTS.getTimeInMillis();
                            }
                            catch(ParseException e)
                            {
                                // A first date in neither format leaves the open time at the
                                // time of the request; its price still opens the chart.
                                DebugLog.i(this, "Error parsing stock history point time: " + historyPoint.getStringValue(HistoricalStockQuoteType.DATE));
                            }
                        }
                        
                        // A missing or non-numeric open falls back to the entry's own price.
                        openPrice = NumberParser.parseDouble(openString, price);
                        peakPrice = bottomPrice = price;
                    } else
                    if (price < bottomPrice) {
                        bottomPrice = price;
                    } else
                    if (price > peakPrice) {
                        peakPrice = price;
                    }
                }
                // x is a placeholder here; the scaling pass below sets it once the time span is
                // known.
                graphPoints[i] = new PlotPoint<Double, Double>(0D, price);
                i++;
                // After the loop, lastPrice holds the price of the final history entry, which the
                // change text compares with openPrice.
                lastPrice = price;
            }

            // history arrives newest first, so the first parsable entry of the reversed list is the last sample time
            for (int j = 0; j < historySize; j++) {
                String s = currentTime[j];
                try {
                    currentTS.setTime(detailLongFormat.parse(s));
                    lastTimeMillisec = currentTS.getTimeInMillis();
                } catch (ParseException pe2) {
                    try {
                        currentTS.setTime(detailShortFormat.parse(s));
                        currentTS.set(Calendar.HOUR_OF_DAY, 16);
                        currentTS.set(Calendar.MINUTE, 0);
                        lastTimeMillisec = currentTS.getTimeInMillis();
                    } catch (ParseException pe3) {
                        DebugLog.i(this, "Error parsing stock history point time: " + s + ".  Using last valid point for datapoint and last valid time as last sample time");
                        continue;
                    }
                }
                // Leaves the loop at the first date that parses; unparsable ones are skipped
                // through the continue above.
                break;
            }
            Log.d("stocks", "time to get time range for stock: " + symbol + " " +(System.currentTimeMillis() - timeAtRequestProcessingStart));

            // The one-day range uses fixed session labels. The five-day and one-month ranges
            // format the first sample's date and today's close in the short pattern, and longer
            // ranges use the long pattern.
            if (range.equals(rangeOneDay))
            {
                cd.startLabel = getResources().getString(StringResources.stock_1day_start_label);
                cd.endLabel = getResources().getString(StringResources.stock_1day_end_label);
            }
            else
            {
                SimpleDateFormat dfTime = null;
                if (range.equals(rangeFiveDay) || range.equals(rangeOneMonth))
                    dfTime = new SimpleDateFormat(getResources().getString(StringResources.stock_short_term_label_format));
                else
                    dfTime = new SimpleDateFormat(getResources().getString(StringResources.stock_long_term_label_format));
                cd.startLabel = dfTime.format(Long.valueOf(openTimeMillsec));
                cd.endLabel = dfTime.format(Long.valueOf(closeTimeMillsec));
            }
            SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(StringResources.stock_last_updated_date_format));
            cd.lastUpdated = getContext().getString(StringResources.stock_last_updated_pattern, new Object[] { sdf.format(new Date())});
            // The lower 25 units of the 0 to 100 plot box and the top 10 percent stay empty, so
            // prices are drawn between y = 25 and y = 90.
            double graphPad = 0.25D * 100D;
            double maxY = peakPrice;
            double minY = bottomPrice;
            double yRangePercentage = 0.1d;
                // Bounds in cents are rounded to a tick step picked from the price range. Example:
                // peak 105.50 and bottom 100.25 give a range of 5.25, so the step is 50; the max
                // rounds up from 10550 to 10600 cents (106.00) and the min down from 10025 to
                // 10000 (100.00). A peak that already sits on a step still moves up one step.
                int yAxisGuideLineIncrement = chooseTickStep(peakPrice - bottomPrice, 0.1d);
                maxY = roundUpToStepValue(peakPrice, yAxisGuideLineIncrement);
                minY = roundDownToStepValue(bottomPrice, yAxisGuideLineIncrement);
            long closeTimeStamp = closeTimeMillsec;
            // For one day, when the last sample falls on a different day of the year than today,
            // the right-hand edge moves to 16:00 on the sample's day, so an old session is not
            // squeezed against today's close.
            if (rangeOneDay.equals(range))
            {
                Calendar tempCal = Calendar.getInstance();
                tempCal.setTimeInMillis(lastTimeMillisec);
                if (closeTime.get(Calendar.DAY_OF_YEAR) != tempCal.get(Calendar.DAY_OF_YEAR))
                {
                    closeTime.setTimeInMillis(lastTimeMillisec);
                    closeTime.set(Calendar.HOUR_OF_DAY, 16);
                    closeTime.set(Calendar.MINUTE, 0);
                    closeTimeStamp = closeTime.getTimeInMillis();
                }
            }
            // The share of the open-to-close span that has passed by the last sample, as a
            // percent, spread evenly over the points. Example: open 9:30, close 16:00, last sample
            // 12:45 gives 50, so ten points are spaced 5 apart, from x = 0 to x = 45.
            double xInterval = ((1.0D * (double)lastTimeMillisec - (double)openTimeMillsec) / ((double)closeTimeStamp - (double)openTimeMillsec) * 100D) / historySize;
            for (int k = 0; k < graphPoints.length; k++) {
                PlotPoint<Double, Double> coord = graphPoints[k];
                // Linear map of price into the band: y = (price - minY) / (maxY - minY) * 65 + 25.
                // With minY 100 and maxY 106, a price of 103 lands at 57.5.
                coord.y = ((coord.y - minY) / (maxY - minY)) * ((1.0D - yRangePercentage) * 100D - graphPad) + graphPad;
                coord.x = k * xInterval;
            }

            // Signed, grouped and two decimals, for example +1.25 or -1,204.50.
            String netChange = String.format("%1$+,.2f", lastPrice - openPrice);
            double percent = 0.0D;
            // Only the one-day case reads the live quote here; liveQuote must not be null for that
            // range.
            if (rangeOneDay.equals(range))
            {
                double last = NumberParser.parseDouble(liveQuote.getStringValue(LiveStockQuoteType.LAST_TRADE_PRICE), lastPrice);
                double prevClose = NumberParser.parseDouble(liveQuote.getStringValue(LiveStockQuoteType.PREVIOUS_CLOSE), openPrice);
                // The one-day percent is measured against the live previous close, while the net
                // change beside it still uses the history open. A live value that is missing or
                // not numeric gives way to the history's last price or open.
                percent = (last - prevClose) / prevClose;
            } else
            {
                // Other ranges measure the percent from the first history entry's open to the last
                // close.
                percent = (lastPrice - openPrice) / openPrice;
            }
            String percentText = null;
            // The zero test uses the history's net change, even for the one-day range whose
            // percent comes from the live quote.
            if (Math.abs(lastPrice - openPrice) < zeroChangeThreshold) {
                percentText = getResources().getString(StringResources.stock_zero_percent_price_change);
            } else {
                percentText = String.format("%1$+.2f", percent * 100D);
            }
            // The top of the plot's 0 to 100 y scale.
            double topAxisValue = 100;
            double bottomAxisValue = 0;
            // The top-left corner (0, 100) and bottom-right corner (100, 0) of the plot box,
            // passed as the plot's bounds.
            PlotPoint<Double, Double> topYAxisValue = new PlotPoint<Double, Double>(0D, topAxisValue);
            PlotPoint<Double, Double> bottomYAxisValue = new PlotPoint<Double, Double>(100D, bottomAxisValue);
            cd.topAxis = topYAxisValue;
            cd.bottomAxis = bottomYAxisValue;
            long timeAtStart = System.currentTimeMillis();
            // Up to ten points are drawn unsmoothed; longer series are averaged over windows of
            // three points.
            cd.points = movingAverage(graphPoints, 10, 3);
            Log.d("stocks", "time to get moving average for stock: " + symbol + " " + (System.currentTimeMillis() - timeAtStart));
            priceChangeText = getResources().getString(StringResources.stock_price_change_format, new Object[] {
                netChange, percentText           });
            // These summary fields are set only here, on the history path; the empty chart leaves
            // them as they were.
            summaryReady = true;
            isPriceUp = lastPrice > openPrice;
            cd.priceUp = lastPrice > openPrice;
            // The axis labels show the rounded bounds rather than the true extremes, for example
            // $106.00 and $100.00 in the example above.
            cd.maxPrice = String.format("$%1$.2f", maxY);
            cd.minPrice = String.format("$%1$.2f", minY);
        }
        cd.priceChange = priceChangeText;
        return cd;
    }

    /**
     * Pairs the live quote whose SYMBOL equals symbol exactly (null if none) with that symbol's
     * history list (null if none). History symbols are upper-cased before the check, so only an
     * upper-case symbol can match any history. hasHistory changes only when a history list is
     * present at all.
     */
    PlotPoint<ICapLiveStockQuote, List<ICapHistoricalStockQuote>> splitQuotesBySymbol(String symbol, ICapStockQuotes quotes) {
        HashMap historyMap = new HashMap();
        List liveQuotes = quotes.getLiveQuotes();
        ICapLiveStockQuote singleQuote = null;
        List historyQuotes = quotes.getHistoricalQuotes();
        if (liveQuotes != null && liveQuotes.size() > 0) {
            for (Iterator iterator = liveQuotes.iterator(); iterator.hasNext();)
            {
                ICapLiveStockQuote live = (ICapLiveStockQuote) iterator.next();
                if (symbol.equals(live.getStringValue(LiveStockQuoteType.SYMBOL))) {
                    singleQuote = live;
                    break;
                }
            }

        }
        if (historyQuotes != null)
        {
            // Entries for other symbols are skipped, so this map holds at most the one key being
            // searched for.
            HashMap tempHistoryMap = new HashMap();
            String historySymbol;
            for (Iterator iterator1 = historyQuotes.iterator(); iterator1.hasNext();)
            {
                ICapHistoricalStockQuote historyQuote = (ICapHistoricalStockQuote) iterator1.next();
                historySymbol = historyQuote.getStringValue(HistoricalStockQuoteType.SYMBOL).toUpperCase();
                if (!historySymbol.equals(symbol))
                    continue;
                List currentHistoryList = (List) tempHistoryMap.get(historySymbol);
                if (currentHistoryList == null)
                {
                    currentHistoryList = new LinkedList();
                    tempHistoryMap.put(historySymbol, currentHistoryList);
                }
                currentHistoryList.add(historyQuote);
            }

            hasHistory = tempHistoryMap.containsKey(symbol);
            historyMap = tempHistoryMap;
        }
        List history = (List) historyMap.get(symbol);
        return new PlotPoint<ICapLiveStockQuote, List<ICapHistoricalStockQuote>>(singleQuote, history);
    }

    /**
     * Averages x and y over the points from startIndex for up to windowSize points. If
     * expandLastWindow is false, a window that would reach the end of the array returns null; if
     * it is true, the window is cut at the end, so the last results average fewer points.
     */
    private PlotPoint<Double, Double> movingAverageWindow(PlotPoint<Double, Double> data[], int startIndex, int windowSize, boolean expandLastWindow) {
        if (!expandLastWindow && startIndex + windowSize >= data.length)
        {
            return null;
        }
        int endIndex = Math.min(startIndex + windowSize, data.length);
        double xAvg = 0.0D;
        double yAvg = 0.0D;
        for (int i = startIndex; i < endIndex; i++)
        {
            // Running mean: after n points the average is old*n/(n+1) + next/(n+1). For y values
            // 30, 60, 90 it goes 30, then 45, then 60.
            xAvg = xAvg * (double)(i - startIndex) / (double)((i - startIndex) + 1) + (data[i].x) / ((i - startIndex) + 1);
            yAvg = yAvg * (double)(i - startIndex) / (double)((i - startIndex) + 1) + (data[i].y) / ((i - startIndex) + 1);
        }
        return new PlotPoint<Double, Double>(xAvg, yAvg);
    }

    /**
     * Gives the no-data label for a null quote or an empty or missing value, so header and detail
     * fields never show blank text.
     */
    private String getQuoteText(ICapLiveStockQuote quote, LiveStockQuoteType quoteType) {
        String text;
        if (quote != null)
        {
            text = quote.getStringValue(quoteType);
            if (text == null || text.length() == 0)
                text = getResources().getString(StringResources.stock_no_data_labell);
        } else
        {
            text = getResources().getString(StringResources.stock_no_data_labell);
        }
        return text;
    }

    /**
     * Inflates the chart page and the news page, builds the one-day chart on the calling thread,
     * wires the pager, its page and layout listeners and the six range buttons, then reloads the
     * news list from newsQuotes. Each call replaces expandedLayout, the range container fields and
     * the news adapter with new instances.
     */
    private void populateExpandedView(ViewPager stockPager, ICapLiveStockQuote stockQuote, List<ICapHistoricalStockQuote> historyQuotes, List<ICapStockNewsItem> newsQuotes, String symbol) {
        HashMap<String, View> rangeViewMap;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        expandedLayout = (RelativeLayout) inflater.inflate(LayoutResources.receipt_single_stock_expanded, stockPager, false);
        noGraphDataView = expandedLayout.findViewById(IdResources.txt_no_graph_data);
        LinearLayout newsQuoteLayout = (LinearLayout) inflater.inflate(LayoutResources.receipt_single_stock_expanded_news, stockPager, false);
        newsQuoteLayout.addOnLayoutChangeListener(new LayoutChangeListener(this));
        View plotView = expandedLayout.findViewById(IdResources.slp_stock_price);
        View graphLoadingIndicator = expandedLayout.findViewById(IdResources.vw_range_loading_progress_indicator);
        // Cleared so the list holds only this inflation's views; otherwise old views would pile up
        // and be toggled along with the new ones. It needs the list created in onFinishInflate.
        guidelineViews.clear();
        guidelineViews.add(expandedLayout.findViewById(IdResources.vw_y_axis_left));
        guidelineViews.add(expandedLayout.findViewById(IdResources.vw_y_axis_right));
        guidelineViews.add(expandedLayout.findViewById(IdResources.vw_bottom_guide_line));
        guidelineViews.add(expandedLayout.findViewById(IdResources.vw_top_guide_line));
        guidelineViews.add(expandedLayout.findViewById(IdResources.txt_max_range_price));
        guidelineViews.add(expandedLayout.findViewById(IdResources.txt_min_range_price));
        // The first chart is the one-day range, built and bound synchronously before the page is
        // handed to the pager.
        requestStockData(expandedLayout, stockQuote, historyQuotes, symbol, rangeOneDay);
        setupNewsList(newsQuoteLayout, stockQuote);
        // The map starts empty; it is handed to the pager adapter along with the news page.
        HashMap stockPageViews = new HashMap();
        stockPager.setAdapter(new ExpandedPagerAdapter(this, stockPageViews, newsQuoteLayout));
        // Page 0 is the chart page.
        stockPager.setCurrentItem(0);
        StockPagerView tempStockPager = this.stockPager;
        ViewTreeObserver vto = expandedLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ExpandedLayoutListener(this, vto, newsQuoteLayout, tempStockPager));
        stockPager.setOnPageChangeListener(new PageChangeListener(this, symbol, newsQuoteLayout, tempStockPager, stockPager));
        oneDayContainer = expandedLayout.findViewById(IdResources.rel_1d_container);
        fiveDayContainer = expandedLayout.findViewById(IdResources.rel_5d_container);
        oneMonthContainer = expandedLayout.findViewById(IdResources.rel_1M_container);
        threeMonthContainer = expandedLayout.findViewById(IdResources.rel_3M_container);
        oneYearContainer = expandedLayout.findViewById(IdResources.rel_1Y_container);
        twoYearContainer = expandedLayout.findViewById(IdResources.rel_2Y_container);
        // Maps each range code to its container so highlightRange can mark the chosen one and
        // clear the rest.
        rangeViewMap = new HashMap<String, View>();
        rangeViewMap.put(rangeOneDay, oneDayContainer);
        rangeViewMap.put(rangeFiveDay, fiveDayContainer);
        rangeViewMap.put(rangeOneMonth, oneMonthContainer);
        rangeViewMap.put(rangeThreeMonth, threeMonthContainer);
        rangeViewMap.put(rangeOneYear, oneYearContainer);
        rangeViewMap.put(rangeTwoYear, twoYearContainer);
        // Each range listener gets the plot, loading indicator and range map of this inflation, so
        // a tap affects the views now on screen.
        oneDayContainer.setOnClickListener(new OneDayClickListener(this, plotView, graphLoadingIndicator, rangeViewMap, symbol));
        fiveDayContainer.setOnClickListener(new FiveDayClickListener(this, plotView, graphLoadingIndicator, rangeViewMap, symbol));
        oneMonthContainer.setOnClickListener(new OneMonthClickListener(this, plotView, graphLoadingIndicator, rangeViewMap, symbol));
        threeMonthContainer.setOnClickListener(new ThreeMonthClickListener(this, plotView, graphLoadingIndicator, rangeViewMap, symbol));
        oneYearContainer.setOnClickListener(new OneYearClickListener(this, plotView, graphLoadingIndicator, rangeViewMap, symbol));
        twoYearContainer.setOnClickListener(new TwoYearClickListener(this, plotView, graphLoadingIndicator, rangeViewMap, symbol));
        newsItems.clear();
        if ( newsQuotes != null && newsQuotes.size() > 0 )
        {
            for ( ICapStockNewsItem newsItem : newsQuotes)
            {
                // The id is passed as an empty string. addNewsItem takes the id before the date,
                // but hands the date before the id to NewsItem.
                addNewsItem(newsItem.getStringValue(StockNewsItemType.SYMBOL),
                        newsItem.getStringValue(StockNewsItemType.HEADLINE),
                        "",
                        newsItem.getStringValue(StockNewsItemType.DATE),
                        newsItem.getStringValue(StockNewsItemType.LINK));
            }
        }
        // newsItems holds only this update's news, as it is cleared above.
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the plot and its guidelines for the loading indicator and back, starting or stopping
     * its animation. The indicator's background must be an AnimationDrawable, or the cast fails.
     */
    void setLoadingState(View plotView, View graphLoadingIndicator, boolean loadingState) {
        if (loadingState) {
            plotView.setVisibility(View.GONE);
            setGraphGuidelineVisibility(View.GONE);
            graphLoadingIndicator.setVisibility(View.VISIBLE);
            ((AnimationDrawable) graphLoadingIndicator.getBackground()).start();
        } else {
            plotView.setVisibility(View.VISIBLE);
            setGraphGuidelineVisibility(View.VISIBLE);
            graphLoadingIndicator.setVisibility(View.GONE);
            ((AnimationDrawable) graphLoadingIndicator.getBackground()).stop();
        }
    }

    /**
     * Fills symbol, company, last price and change against the previous close on a header layout.
     * Example: last 102.00 and previous close 100.00 give +2.00 and a percent of +2.00, colored as
     * up because last >= previous close. The result is also stored in priceChangeText. Only a
     * RelativeLayout wrapper, the expanded header, gets click listeners; the collapsed
     * LinearLayout does not.
     */
    private void bindHeader(ViewGroup wrapperLayout, ICapLiveStockQuote stockQuote, String symbol) {
        TextView txtStockSymbol = (TextView) wrapperLayout.findViewById(IdResources.txt_stock_symbol);
        TextView txtStockCompanyName = (TextView) wrapperLayout.findViewById(IdResources.txt_stock_company);
        TextView txtLastPrice = (TextView) wrapperLayout.findViewById(IdResources.txt_last_price);
        TextView txtDailyPriceChange = (TextView) wrapperLayout.findViewById(IdResources.txt_daily_price_change);
        txtStockSymbol.setText(symbol);
        txtStockCompanyName.setText(getQuoteText(stockQuote, LiveStockQuoteType.INVESTMENT_NAME));
        double lastPrice = 0.0D;
        String lastPriceString = getQuoteText(stockQuote, LiveStockQuoteType.LAST_TRADE_PRICE);
        try {
            // A non-numeric price parses to 0.0 through the default. The catch shows the raw text
            // only if the parser throws.
            lastPrice = NumberParser.parseDouble(lastPriceString, 0.0D);
            txtLastPrice.setText(String.format("%1$,.2f", lastPrice));
        } catch (Exception e) {
            txtLastPrice.setText(lastPriceString);
        }
        String prevClosePrice = stockQuote.getStringValue(LiveStockQuoteType.PREVIOUS_CLOSE);
        try
        {
            double prevCloseNumber = NumberParser.parseDouble(prevClosePrice, 0.0D);
            String netChange = String.format("%1$+,.2f", lastPrice - prevCloseNumber);
            String percentText = null;
            if (Math.abs(lastPrice - prevCloseNumber) < zeroChangeThreshold) {
                percentText = getResources().getString(StringResources.stock_zero_percent_price_change);
            } else {
                // Percent of the previous close, multiplied by 100 before formatting.
                double percentVal = 100D * (lastPrice - prevCloseNumber) / prevCloseNumber;
                percentText = String.format("%1$+.2f", percentVal);
            }
            priceChangeText = getResources().getString(StringResources.stock_price_change_format, new Object[] { netChange, percentText });
            txtDailyPriceChange.setText(priceChangeText);
            ChangeColorHelper.setChangeColor(getContext(), txtDailyPriceChange, lastPrice >= prevCloseNumber);
        }
        catch(Exception e)
        {
            // On failure only the stored text changes; the on-screen change text is left as it
            // was.
            priceChangeText = getResources().getString(StringResources.stock_no_data_labell);
        }
        if (wrapperLayout instanceof RelativeLayout) {
            txtStockSymbol.setOnClickListener(new HeaderSymbolClickListener(this));
            txtLastPrice.setOnClickListener(new HeaderPriceClickListener(this));
            txtDailyPriceChange.setOnClickListener(new HeaderChangeClickListener(this));
        }
    }

    /**
     * The collapsed card shows just the header.
     */
    private void bindCollapsed(LinearLayout wrapperLayout, ICapLiveStockQuote stockQuote, String symbol) {
        bindHeader(wrapperLayout, stockQuote, symbol);
    }

    /**
     * Binds a built chart into an expanded page. The header is bound first, and the chart's change
     * text may then replace it when showPriceChange is set. The line plot gets data only when
     * hasHistory is true. Volumes must parse as whole numbers or show the no-data label.
     * changeToStateAction runs last, after every field is filled.
     */
    void bindExpandedData(RelativeLayout relWrapper, ICapLiveStockQuote liveQuote, List<ICapHistoricalStockQuote> historyQuotes, String symbol, ChartData plotData, Runnable changeToStateAction) {
        bindHeader(relWrapper, liveQuote, symbol);
        TextView txtDailyPriceChange = (TextView) relWrapper.findViewById(IdResources.txt_daily_price_change);
        if (showPriceChange && plotData.priceChange != null)
            txtDailyPriceChange.setText(plotData.priceChange);
        ((TextView) relWrapper.findViewById(IdResources.txt_opening_time)).setText(plotData.startLabel);
        ((TextView) relWrapper.findViewById(IdResources.txt_closing_time)).setText(plotData.endLabel);
        ((TextView) relWrapper.findViewById(IdResources.txt_last_updated)).setText(plotData.lastUpdated);
        if (hasHistory)
        {
            SimpleLinePlot linePlot = (SimpleLinePlot) relWrapper.findViewById(IdResources.slp_stock_price);
            PlotPoint<Double, Double> graphPoints[] = plotData.points;
            linePlot.setData(plotData.topAxis, plotData.bottomAxis, graphPoints);
            linePlot.setLineStyle(android.graphics.Color.WHITE, getContext().getResources().getDimensionPixelSize(DimenResources.receipt_stock_line_graph_width), android.graphics.Paint.Cap.ROUND, android.graphics.Paint.Join.ROUND, true);
            linePlot.invalidate();
            if (showPriceChange)
                ChangeColorHelper.setChangeColor(getContext(), txtDailyPriceChange, plotData.priceUp);
        }
        TextView txtMinPrice = (TextView) relWrapper.findViewById(IdResources.txt_min_range_price);
        TextView txtMaxPrice = (TextView) relWrapper.findViewById(IdResources.txt_max_range_price);
        txtMinPrice.setText(plotData.minPrice);
        txtMaxPrice.setText(plotData.maxPrice);
        TextView txtOpenPrice = (TextView) relWrapper.findViewById(IdResources.txt_open_price);
        TextView txtLowPrice = (TextView) relWrapper.findViewById(IdResources.txt_low_price);
        TextView txtHighPrice = (TextView) relWrapper.findViewById(IdResources.txt_high_price);
        TextView txtVolume = (TextView) relWrapper.findViewById(IdResources.txt_volume);
        TextView txtAverageVolume = (TextView) relWrapper.findViewById(IdResources.txt_avg_volume);
        TextView txtMarketCap = (TextView) relWrapper.findViewById(IdResources.txt_mkt_cap);
        txtOpenPrice.setText(getQuoteText(liveQuote, LiveStockQuoteType.OPEN));
        txtLowPrice.setText(getQuoteText(liveQuote, LiveStockQuoteType.DAYS_LOW));
        txtHighPrice.setText(getQuoteText(liveQuote, LiveStockQuoteType.DAYS_HIGH));
        try {
            // A null or decimal volume throws here and drops to the no-data label.
            long tmpVolume = Long.parseLong(liveQuote.getStringValue(LiveStockQuoteType.VOLUME));
            txtVolume.setText(String.format("%1$,d", new Object[] { Long.valueOf(tmpVolume)}));
        } catch (Exception e) {
            txtVolume.setText(getResources().getString(StringResources.stock_no_data_labell));
        }
        try {
            long tmpAverageVolume = Long.parseLong(liveQuote.getStringValue(LiveStockQuoteType.AVERAGE_DAILY_VOLUME));
            txtAverageVolume.setText(String.format("%1$,d", new Object[] { Long.valueOf(tmpAverageVolume)}));
        } catch (Exception e) {
            txtAverageVolume.setText(getResources().getString(StringResources.stock_no_data_labell));
        }
        txtMarketCap.setText(getQuoteText(liveQuote, LiveStockQuoteType.MARKET_CAPITALIZATION));
        if (changeToStateAction != null)
            changeToStateAction.run();
    }

    /**
     * Synchronous path, used for the first chart while the page is built.
     */
    private void requestStockData(RelativeLayout relWrapper, ICapLiveStockQuote liveQuote, List<ICapHistoricalStockQuote> historyQuotes, String symbol, String range)
    {
        requestStockDataOrFetch(relWrapper, liveQuote, historyQuotes, symbol, range, true, null);
    }

    /**
     * Asynchronous path, used when a new range is chosen; changeToStateAction runs once the
     * loader's result is bound.
     */
    void requestStockDataWithCallback(RelativeLayout relWrapper, ICapLiveStockQuote liveQuote, List<ICapHistoricalStockQuote> historyQuotes, String symbol, String range, Runnable changeToStateAction)
    {
        requestStockDataOrFetch(relWrapper, liveQuote, historyQuotes, symbol, range, false, changeToStateAction);
    }

    /**
     * directlyBuildData picks between building and binding on the calling thread and handing an
     * AsyncStockDataLoader to the background executor.
     */
    private void requestStockDataOrFetch(RelativeLayout relWrapper, ICapLiveStockQuote liveQuote, List<ICapHistoricalStockQuote> historyQuotes, String symbol, String range, boolean directlyBuildData, Runnable changeToStateAction) {
        if (directlyBuildData)
        {
            ChartData plotData = buildChartData(liveQuote, historyQuotes, symbol, range);
            bindExpandedData(relWrapper, liveQuote, historyQuotes, symbol, plotData, changeToStateAction);
        }
        else
        {
            Log.d("retrieved", "loading stock data async");
            AsyncStockDataLoader loader = new AsyncStockDataLoader(this, liveQuote, historyQuotes, symbol, range, relWrapper, changeToStateAction);
            backgroundExecutor.get().execute(loader);
        }
    }

    /**
     * Puts the current chart into its loading state and asks for one day of history. The callback
     * keeps the plot and indicator views so it can restore them when the reply comes.
     * expandedLayout and stocksService must already be set.
     */
    private void requestHistory(final String symbol)
    {
        final View temporaryPlotView = expandedLayout.findViewById(IdResources.slp_stock_price);
        final View temporaryGraphLoadingIndicator = expandedLayout.findViewById(IdResources.vw_range_loading_progress_indicator);
        setLoadingState(temporaryPlotView, temporaryGraphLoadingIndicator, true);
        fetchHistory((IRequestServerUserListener) stocksService.request().getQuotesListener(), symbol,
                IStocksManager.HISTORY_INTERVAL_TYPE.DAY, 1,
                new HistoryResponseCallback(this, symbol, temporaryPlotView, temporaryGraphLoadingIndicator));
    }

    /**
     * Adds to the shared list; the caller must notify the adapter afterwards.
     */
    private void addNewsItem(String symbol, String headline, String id, String date, String url) {
        newsItems.add(new NewsItem(this, symbol, headline, date, id, url));
    }

    /**
     * Gives the chosen range's container the highlight background; passing 0 removes the
     * background from every other one.
     */
    void highlightRange(String toRange, HashMap<String, View> map) {
        for (String range : map.keySet()) {
            if (range.equals(toRange))
                map.get(range).setBackgroundResource(R.drawable.background_light_blue_rounded_corners);
            else
                map.get(range).setBackgroundResource(0);
        }
    }

    /**
     * With numExtra > -1, arrays shorter than numExtra come back unchanged. Otherwise every index
     * starts a window of averageWindowSize points, cut short at the end, so the result has as many
     * points as the input, with the tail averaged over fewer points.
     */
    private PlotPoint<Double, Double>[] movingAverage(PlotPoint<Double, Double>[] data, int numExtra, int averageWindowSize) {
        if (numExtra > -1 && data.length < numExtra)
            return data;
        LinkedList<PlotPoint<Double, Double>> averageResults = new LinkedList<PlotPoint<Double, Double>>();
        for (int i = 0; i < data.length; i++) {
            PlotPoint<Double, Double> average = movingAverageWindow(data, i, averageWindowSize, true);
            if (average != null)
                averageResults.add(average);
        }

        PlotPoint<Double, Double> axesResultPoints[] = averageResults.toArray(new PlotPoint[0]);
        return axesResultPoints;
    }

    /**
     * Showing the no-data message hides the plot and guidelines. Hiding it leaves the plot hidden;
     * setLoadingState is what makes the plot visible again. noGraphDataView comes from
     * populateExpandedView, so this needs an expanded page.
     */
    final void showNoGraphState(View plotView, View graphLoadingIndicator, boolean emptyGraphState) {
        if (emptyGraphState) {
            plotView.setVisibility(View.GONE);
            setGraphGuidelineVisibility(View.GONE);
            noGraphDataView.setVisibility(View.VISIBLE);
        } else {
            noGraphDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns all six range buttons on or off together, so no new range can be tapped while one
     * loads. It needs the containers found in populateExpandedView.
     */
    void setRangeClickable(boolean clickable) {
        oneDayContainer.setClickable(clickable);
        fiveDayContainer.setClickable(clickable);
        oneMonthContainer.setClickable(clickable);
        threeMonthContainer.setClickable(clickable);
        oneYearContainer.setClickable(clickable);
        twoYearContainer.setClickable(clickable);
    }

    private void setGraphGuidelineVisibility(int visibility) {
        Iterator<View> iterator = guidelineViews.iterator();
        while (iterator.hasNext()) {
            View temp = iterator.next();
            temp.setVisibility(visibility);
        }

    }

    /**
     * Posted so the indicator update runs later on the view's message queue, not in the middle of
     * a page change.
     */
    final void setPageIndicator(int pageIndex) {
        post(new PageIndicatorUpdater(this, pageIndex));
    }

    /**
     * Logs a card click with the "view more" action and the current symbol, then posts the browser
     * action if one was given.
     */
    final void onViewMore() {
        StringAttributes stringAttrs = new StringAttributes();
        stringAttrs.put("action", "view more");
        stringAttrs.put("sym", symbol);
        AnalyticsLogger.logEvent("STOCKCARD_CLICK", IAnalyticsEvent$LoggingType.DEFAULT, stringAttrs);
        if (browserRunnable != null) {
            post(browserRunnable);
        }
    }

    /**
     * Works in whole cents. The remainder is always added up to the next step, so 105.50 with step
     * 50 gives 10550 + 50 = 10600 cents, or 106.00, not 105.50.
     */
    public double roundUpToStepValue(double value, int roundStep) {
        int truncValue = (int) Math.floor(100 * value);
        int mod = truncValue % roundStep;
        return (truncValue + (roundStep - mod)) / 100d;
    }

    // picks the tick step closest to the scaled value range
    public int chooseTickStep(double val, double span)
    {
        // The error |val * span * 100 - step| is checked over steps that grow from 5 to 100000,
        // and the loop stops at the first step whose error is larger. Example: val 5.25 and span
        // 0.1 give 52.5; the errors run 47.5, 42.5, 2.5, then 47.5, so 50 is chosen. A tie moves
        // on to the larger step, and very large ranges end at 100000.
        double tickStepErrorAmount = 0.0;
        int tickStepsArray[] = new int[10];
        tickStepsArray[0] = 5;
        tickStepsArray[1] = 10;
        tickStepsArray[2] = 50;
        tickStepsArray[3] = 100;
        tickStepsArray[4] = 500;
        tickStepsArray[5] = 1000;
        tickStepsArray[6] = 5000;
        tickStepsArray[7] = 10000;
        tickStepsArray[8] = 50000;
        tickStepsArray[9] = 100000;
        int tickStep = 0;
        for (int i = 0; i < tickStepsArray.length; i++)
        {
            int t = tickStepsArray[i];
            double targetTickStepErrorAmount = Math.abs((val * span) * 100 - t);
            if (i == 0 || tickStepErrorAmount >= targetTickStepErrorAmount)
            {
                tickStepErrorAmount = targetTickStepErrorAmount;
                tickStep = t;
            } else
            {
                return tickStep;
            }
        }

        return tickStep;
    }

    /**
     * Cents truncated down to a step: 100.25 with step 50 gives 10025 - 25 = 10000, or 100.00.
     */
    public double roundDownToStepValue(double value, int roundingStep) {
        int truncValue = (int) Math.floor(100d * value);
        int mod = truncValue % roundingStep;
        return (truncValue - mod) / 100d;
    }

    /**
     * collapsedProgress is found in onFinishInflate, so this must not be called before that.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            collapsedProgress.setVisibility(View.VISIBLE);
        } else {
            collapsedProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Like roundUpToStepValue but returns cents: 105.50 with step 50 gives 10600.
     */
    public int roundUpToStep(double value, int roundingStep) {
        int truncValue = (int) Math.floor(100d * value);
        int mod = truncValue % roundingStep;
        return truncValue + (roundingStep - mod);
    }

    /**
     * Like roundDownToStepValue but returns cents: 100.25 with step 50 gives 10000.
     */
    public int roundDownToStep(double value, int roundingStep) {
        int truncValue = (int) Math.floor(100d * value);
        int mod = truncValue % roundingStep;
        return truncValue - mod;
    }

    /**
     * The receiver must be a StocksService or the cast fails. It is kept both as the stock service
     * used for history requests and as the base class's delegate.
     */
    @Override
    public void setReceiptDelegate(ReceiptAction receiver) {
        stocksService = (StocksService) receiver;
        receiptDelegate = stocksService;

    }

    /**
     * Removes the child views, stops the history listener and drops the service, so requestHistory
     * cannot run until a new delegate is set.
     */
    @Override
    public void clearReceipt() {
        removeAllViews();
        super.clearReceipt();
        stopListening();
        stocksService = null;
    }

    public void onVisibilityChanged(boolean visible) {

    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Creates the pager in code as the first child, pinned to the top and hidden until
     * setExpanded(true). It then finds the page indicators, collapsed layout, collapse button and
     * progress bar from the inflated layout.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        guidelineViews = new LinkedList<View>();
        stockPager = new StockPagerView(this, getContext());
        stockPager.setAllowSwiping(true);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        pagerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        stockPager.setVisibility(View.GONE);
        addView(stockPager, 0, pagerParams);
        pageOneIndicator = findViewById(IdResources.lin_page_one_selected_indicator);
        pageTwoIndicator = findViewById(IdResources.lin_page_two_selected_indicator);
        pageIndicatorLayout = findViewById(IdResources.rel_page_indicator);
        collapsedLayout = (LinearLayout) findViewById(IdResources.layout_stocks_collapsed);
        collapseButton = (ImageView) findViewById(IdResources.img_collapse);
        collapseButton.setOnClickListener(new CollapseClickListener(this));
        collapsedProgress = (ProgressBar) collapsedLayout.findViewById(IdResources.pgb_collapsed_progress);
    }

    public void setBrowserRunnable(Runnable runnable) {
        browserRunnable = runnable;
    }

    /**
     * Switches between the collapsed layout and the pager with its page indicators. The action bar
     * shows only for an expanded interactive card. If an interactive card expands while on page 1,
     * the news page, outer scrolling is turned off so the news list takes the scroll; scrollParent
     * must be set by then.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            collapsedLayout.setVisibility(View.GONE);
            stockPager.setVisibility(View.VISIBLE);
            pageIndicatorLayout.setVisibility(View.VISIBLE);
            ReceiptButtonWrapperView buttonWrapper = (ReceiptButtonWrapperView) getButtonWrapper();
            if (buttonWrapper != null)
                buttonWrapper.setActionBarVisibility(interactive);
            if (interactive) {
                collapseButton.setVisibility(View.VISIBLE);
                if (stockPager.getCurrentItem() == 1) {
                    scrollParent.setScrollingEnabled(false);
                }
            }
        } else {
            collapsedLayout.setVisibility(View.VISIBLE);
            stockPager.setVisibility(View.GONE);
            pageIndicatorLayout.setVisibility(View.GONE);
            ReceiptButtonWrapperView buttonWrapper = (ReceiptButtonWrapperView) getButtonWrapper();
            if (buttonWrapper != null)
                buttonWrapper.setActionBarVisibility(false);
            if (interactive) {
                collapseButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scrolling starts enabled; setExpanded can later turn it off for the news page.
     */
    public void setScrollParent(StockScrollView parentView) {
        scrollParent = parentView;
        scrollParent.setScrollingEnabled(true);
    }

    /**
     * liveQuote must not be null, since its symbol is read first. hasHistory is set from the list
     * before populateExpandedView builds the first chart, so a null history list gives the empty
     * chart.
     */
    public void updateStock(ICapLiveStockQuote liveQuote, List<ICapHistoricalStockQuote> historyQuotes, List<ICapStockNewsItem> newsQuotes, boolean interactive) {
        this.interactive = interactive;
        summaryReady = false;
        hasHistory = historyQuotes != null;
        symbol = liveQuote.getStringValue(LiveStockQuoteType.SYMBOL);
        bindCollapsed(collapsedLayout, liveQuote, symbol);
        populateExpandedView(stockPager, liveQuote, historyQuotes, newsQuotes, symbol);
        if (this.interactive == true) {
            collapseButton.setVisibility(View.VISIBLE);
        } else {
            collapseButton.setVisibility(View.GONE);
        }
    }

    /**
     * The fetch uses the symbol passed in, not the stored field, and runs only when no history has
     * arrived yet.
     */
    public void setSelected(String symbol)
    {
        setExpanded(true);
        if (!hasHistory)
            requestHistory(symbol);
    }

    /**
     * Builds a request dictionary with the symbol and a range made of the interval count followed
     * by intervalType's string form, wraps it as a "stock" message for "vcs", and sends it through
     * requestListener. startListening runs before the send so the registrar is active when the
     * reply arrives.
     */
    public void fetchHistory(com.ixnotec.androidcore.usercommandlisteners.IRequestServerUserListener<ICapStockQuotes> requestListener, String symbol, IStocksManager.HISTORY_INTERVAL_TYPE intervalType, int interval, StocksCallback callback) {
        stockCallback = callback;
        QuotesResponseListener quotesListener = new QuotesResponseListener(this, callback);
        com.ixnotec.dragon.toolkit.core.data.Data.Dictionary stockRequest = new com.ixnotec.dragon.toolkit.core.data.Data.Dictionary();
        stockRequest.put("symbol", symbol);
        stockRequest.put("range", "" + interval + intervalType.toString());
        com.ixnotec.dragon.toolkit.core.data.Data.Dictionary vcsRequest = new com.ixnotec.dragon.toolkit.core.data.Data.Dictionary();
        vcsRequest.put("nlps", "vcs");
        vcsRequest.put("vcs_message", stockRequest);
        vcsRequest.put("vcs_message_type", "stock");
        startListening();
        requestListener.onSendData(quotesListener, vcsRequest);
    }

    void startListening() {
        // Registers with the value 1 before each history request.
        historyRegistrar.register(1);
    }

    void stopListening() {
        historyRegistrar.unregister();
    }

}
