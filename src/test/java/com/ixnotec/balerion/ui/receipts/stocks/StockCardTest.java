/*
 * The tests open MainActivity under Robolectric, post the stock request through
 * LocalSearchCardTest.request and take the first child of the stocks list as the single-stock view
 * they drive. show() sets the three fields that text() and browserUrl() read, so each test calls
 * it first. The tests then work the view's expanded and collapsed layouts, its pager and its range
 * buttons. They call settle() before checking anything a click or page change brings about later.
 */
package com.ixnotec.balerion.ui.receipts.stocks;

import static com.ixnotec.balerion.ui.receipts.localsearch.LocalSearchCardTest.settle;
import static com.ixnotec.balerion.ui.receipts.localsearch.LocalSearchCardTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnotec.androidcore.clientadkprotocol.CapStockQuotes;
import com.ixnotec.androidcore.clientadkprotocol.ICapHistoricalStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapLiveStockQuote;
import com.ixnotec.androidcore.clientadkprotocol.ICapStockQuotes;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout;
import com.ixnotec.balerion.ui.receipts.DialogFlowConversationEvent;
import com.ixnotec.balerion.ui.receipts.ReceiptButtonWrapperView;
import com.ixnotec.balerion.ui.receipts.localsearch.LocalSearchCardTest;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.PlotPoint;
import com.ixnotec.dragon.toolkit.core.data.Data;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The stock card the developer menu's server command shows (stock_request_dictionary.txt, posted
 * as MenuHelper posts it): its header, chart and news pages, collapsing, and the chart's ranges
 * asked for through the dialog. Writes target/screens/stock*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StockCardTest {
    private MainActivity activity;
    private ReceiptButtonWrapperView card;
    private SingleStockReceiptView stock;

    /**
     * Builds and sets up a new activity on each call, so every test starts with a new card. The
     * cast assumes the first child of the stocks list is a SingleStockReceiptView.
     */
    private void show() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        card = LocalSearchCardTest.request(activity, "stock_request_dictionary.txt");
        stock = (SingleStockReceiptView) ((ViewGroup) card.findViewById(IdResources.stocks_list)).getChildAt(0);
    }

    /**
     * Looks only inside the expanded layout; an id outside it gives null, and getText then throws
     * NullPointerException.
     */
    private String text(int id) {
        return ((TextView) stock.expandedLayout.findViewById(id)).getText().toString();
    }

    /**
     * Settles first so the click's page load has happened, then reads the web view found under the
     * microphone bar's parent through Robolectric's shadow, which keeps the last URL loaded.
     */
    private String browserUrl() throws Exception {
        settle();
        MainContentLayout content = activity.findViewById(IdResources.main_content);
        return shadowOf((WebView) ((View) content.getMicrophoneBar().getParent()).findViewById(IdResources.browser_web_view)).getLastLoadedUrl();
    }

    @Test
    public void theServerCommandShowsTheStockCard() throws Exception {
        show();
        // The first eight texts are symbol, price, change, name, the two range prices and the
        // opening and closing times; texts 8 to 14 are not checked.
        assertEquals(List.of("IBM", "186.40", "+1.45 (+0.78%)", "International Business Machines Corp.", "$186.60", "$185.00", "9:30 AM", "4:00 PM"),
                texts(stock.expandedLayout).subList(0, 8));
        // Texts 15 to 26 are six label and value pairs of the day's figures.
        assertEquals(List.of("Open", "185.10", "Vol", "4,213,500", "Low", "184.60", "Avg vol", "3,988,000", "High", "187.02", "Mkt cap", "171.2B"),
                texts(stock.expandedLayout).subList(15, 27));
        // The change is positive (+1.45), so the change text must take the price-up color.
        assertEquals(activity.getColor(R.color.stock_price_up), ((TextView) stock.expandedLayout.findViewById(IdResources.txt_daily_price_change)).getCurrentTextColor());
        Screens.save(activity, "stock");
        // The answer is in the "stockprice" domain, whose cards the dialog's timeout keeps.
        EventBus.post(new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONDIALOGTIMEOUT));
        // The card must still be on screen and enabled after the timeout.
        assertTrue(card.isAttachedToWindow() && card.isEnabled());

        // Page 1 is the news page; settle lets the pager finish before its indicator and items are
        // read.
        stock.stockPager.setCurrentItem(1);
        settle();
        assertEquals(View.VISIBLE, stock.pageTwoIndicator.getVisibility());
        assertEquals(3, stock.newsList.getChildCount());
        Screens.save(activity, "stock_news");
        // The second news item opens its link in the browser.
        stock.newsList.getChildAt(1).performClick();
        assertEquals("https://www.marketwatch.com/investing/stock/ibm", browserUrl());

        stock.collapseButton.performClick();
        settle();
        assertEquals(List.of("IBM", "International Business Machines Corp.", "186.40", "+1.45 (+0.78%)"), texts(stock.collapsedLayout));
        assertEquals(View.GONE, stock.stockPager.getVisibility());
        Screens.save(activity, "stock_collapsed");
        // Tapping the collapsed layout expands the card at once, with no settle needed.
        stock.collapsedLayout.performClick();
        assertTrue(stock.isExpanded());
        // The symbol opens its quote page in the browser.
        stock.expandedLayout.findViewById(IdResources.txt_stock_symbol).performClick();
        assertEquals("https://finance.yahoo.com/quote/IBM", browserUrl());
    }

    @Test
    public void aDayWithoutItsFirstTimeOpenOrPreviousCloseStillMakesItsChart() throws Exception {
        show();
        // The two history dates are in different formats, and the live quote has only a last
        // price, with no open or previous close.
        ICapStockQuotes quotes = new CapStockQuotes(Data.Dictionary.createFromJSON(new JSONObject("{\"live\":[{\"symbol\":\"IBM\",\"last_trade_price\":\"186.40\"}],"
                + "\"history\":[{\"symbol\":\"IBM\",\"date\":\"03/15/2024 09:30\",\"adjusted_close\":\"185.10\"},{\"symbol\":\"IBM\",\"date\":\"2024-03-15 16:00\",\"adjusted_close\":\"186.40\"}]}")));
        // x is the live quote and y the history list for the symbol.
        PlotPoint<ICapLiveStockQuote, List<ICapHistoricalStockQuote>> prices = stock.splitQuotesBySymbol("IBM", quotes);
        // The expected change is 186.40 − 185.10 = 1.30, and 1.30 / 185.10 ≈ 0.70%, so the first
        // history point's adjusted close serves as the base.
        assertEquals("+1.30 (+0.70%)", stock.buildChartData(prices.x, prices.y, "IBM", "1D").priceChange);
    }

    @Test
    public void theRangeButtonsLoadTheirPricesThroughTheDialog() throws Exception {
        show();
        View plot = stock.expandedLayout.findViewById(IdResources.slp_stock_price);
        View spinner = stock.expandedLayout.findViewById(IdResources.vw_range_loading_progress_indicator);
        // Until the dialog's answer arrives, the spinner replaces the plot, the other range
        // buttons can't be clicked and the one-day button loses its background.
        stock.fiveDayContainer.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, plot.getVisibility());
        assertFalse(stock.oneYearContainer.isClickable());
        assertNull(stock.oneDayContainer.getBackground());
        // Settling lets the five-day prices arrive, which restores the plot and the buttons.
        settle();
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, plot.getVisibility());
        assertTrue(stock.oneYearContainer.isClickable());
        assertEquals(List.of("$186.50", "$181.00"), List.of(text(IdResources.txt_max_range_price), text(IdResources.txt_min_range_price)));

        stock.twoYearContainer.performClick();
        settle();
        assertEquals(List.of("$190.00", "$125.00"), List.of(text(IdResources.txt_max_range_price), text(IdResources.txt_min_range_price)));
        // Over two years the opening label becomes a month and year, such as "Mar 2024", matching
        // three letters, a space and four digits.
        assertTrue(text(IdResources.txt_opening_time).matches("[A-Z][a-z]{2} \\d{4}"));
        assertEquals(View.VISIBLE, plot.getVisibility());
    }
}
