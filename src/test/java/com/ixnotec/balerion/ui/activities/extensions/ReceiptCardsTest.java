/*
 * Adds weather cards and a card with server buttons to the main activity's conversation under
 * Robolectric, and checks their text rows, the commands their taps send, their layout in portrait
 * and landscape, and the action bar. Cards go in through the activity's own ReceiptsManager.
 * items() idles the looper and returns the conversation's first child, whose last child is the
 * newest card. Screenshots of the weather cards and the button bar are written through
 * Screens.save.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import static com.ixnotec.balerion.ui.receipts.localsearch.LocalSearchCardTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.Screens;
import com.ixnotec.balerion.events.dialogflow.WidgetResponseBuilder;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.debug.MockWeather;
import com.ixnotec.balerion.ui.receipts.ReceiptButtonWrapperView;
import com.ixnotec.balerion.ui.receipts.ReceiptListView;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.ui.util.cap.ButtonList;
import com.ixnotec.balerion.ui.util.cap.CapButtonInfo;
import com.ixnotec.balerion.ui.util.cap.IBalerionCapButton;
import com.ixnotec.balerion.ui.util.cap.LeftCapButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Cards in the conversation of the main screen: the weather cards the developer menu's items add
 * (through MockWeather, as MenuHelper does), their rows, size and action bar of server buttons.
 * Writes target/screens/weather.png and receipt_buttons.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReceiptCardsTest {
    private MainActivity activity;
    private ReceiptsManager receipts;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The manager is taken from the activity's extension, so cards pass through the same path
        // the app uses.
        receipts = activity.getMainActivityExtension()._receiptsManager.get();
    }

    /**
     * Idles first so added cards are attached and laid out; the conversation scroll view holds one
     * child, the list of items.
     */
    private ViewGroup items() {
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) ((ViewGroup) activity.findViewById(IdResources.conversation_layout)).getChildAt(0);
    }


    /**
     * Assumes the newest item is the last child and is a button wrapper; any other view there
     * makes the cast throw.
     */
    private ReceiptButtonWrapperView lastCard() {
        ViewGroup items = items();
        return (ReceiptButtonWrapperView) items.getChildAt(items.getChildCount() - 1);
    }

    @Test
    public void theDeveloperWeatherItemsShowTheirCardsSizedToFitWithTappableDays() throws Exception {
        start();
        MockWeather.testForecastWeather(receipts);
        ReceiptButtonWrapperView forecast = lastCard();
        // Rows 3 and 4 of the forecast are the day lines; a card without buttons keeps its action
        // bar GONE.
        assertEquals(List.of("Sun: 2.0° / -10.0°, Clouds and Sun", "Mon: 4.0° / -5.0°, Clouds and Sun"), texts(forecast).subList(3, 5));
        assertEquals(View.GONE, forecast.findViewById(IdResources.actionBarLayout).getVisibility());
        ReceiptListView days = (ReceiptListView) forecast.getWrapped();
        // Tapping the second day row sends that day as a command, which shows as the user's turn
        // and its echo.
        days.mainLayout.getChildAt(1).performClick();
        List<String> shown = texts(items());
        assertEquals(List.of("Mon", "You said: Mon"), shown.subList(shown.size() - 2, shown.size()));
        // With clicks disabled the rows are no longer clickable.
        days.setClickEnabled(false);
        assertFalse(days.mainLayout.getChildAt(1).isClickable());

        MockWeather.testDailyWeather(receipts);
        ReceiptButtonWrapperView daily = lastCard();
        assertEquals(List.of("Brossard, Quebec", "3.0°C, Clouds and Sun", "High 4.0° · Low -2.0° · Wind 29.0 Khr W · Humidity 60.0%"),
                texts(daily).subList(0, 3));
        String rain = "";
        // Rows 3 to 8 are six hourly lines whose last word is the rain chance; each substring
        // keeps its leading space, giving the joined string checked below.
        for (String hour : texts(daily).subList(3, 9)) {
            rain += hour.substring(hour.lastIndexOf(' '));
        }
        assertEquals(" 100.0% 12.0% 4.0% 9.0% 5.0% 100.0%", rain);
        ((ScrollView) activity.findViewById(IdResources.conversation_layout)).fullScroll(View.FOCUS_DOWN);
        // Idles after scrolling to the bottom so the screenshot shows the newest card laid out.
        items();
        Screens.save(activity, "weather");

        ReceiptListView hours = (ReceiptListView) daily.getWrapped();
        View scroll = (View) hours.mainLayout.getParent();
        // In portrait the card is as tall as its list, and the scroll view as tall as its content,
        // so nothing scrolls.
        int portrait = daily.getHeight();
        assertEquals(hours.getHeight(), portrait);
        assertEquals(hours.mainLayout.getHeight(), scroll.getHeight());
        // In landscape the card shrinks to at most (48 + 160) dp; at xhdpi density 2 that is 416
        // px, and the list then scrolls inside a view shorter than its content.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land-xhdpi");
        daily.requestLayout();
        items();
        assertTrue(daily.getHeight() < portrait);
        assertTrue(daily.getHeight() <= (48 + 160) * activity.getResources().getDisplayMetrics().density);
        assertTrue(scroll.getHeight() < hours.mainLayout.getHeight());
    }

    @Test
    public void serverButtonsMakeTheActionBarAndRunTheirCommands() throws Exception {
        start();
        // One left button and three OTHER or CANCEL buttons; the last constructor argument false
        // draws share at alpha 0.25, while true draws at full alpha.
        List<IBalerionCapButton> caps = List.of(new LeftCapButton("help", "Help", R.drawable.help_icon_apps),
                new CapButtonInfo("refresh", "Refresh", CapButtonInfo.Role.OTHER, R.drawable.help_icon_weather, -1, true),
                new CapButtonInfo("share", "Share", CapButtonInfo.Role.OTHER, R.drawable.help_icon_web, -1, false),
                new CapButtonInfo("cancel", "Cancel", CapButtonInfo.Role.CANCEL, R.drawable.help_icon_settings, -1, true));
        receipts.add(new WidgetResponseBuilder().addWidget(WidgetKey.ShowWeatherDailyWidget, null, new ButtonList(caps, true), "Weather")
                .setDisplayable(true).build());
        ReceiptButtonWrapperView card = lastCard();
        View bar = card.findViewById(IdResources.actionBarLayout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The left button sits at the bar's left edge; the others line up from the right edge in
        // list order: refresh, then share, then cancel.
        assertEquals(0, card.findViewWithTag("help").getLeft());
        assertEquals(bar.getWidth(), card.findViewWithTag("refresh").getRight());
        assertTrue(card.findViewWithTag("share").getRight() <= card.findViewWithTag("refresh").getLeft());
        assertTrue(card.findViewWithTag("cancel").getRight() <= card.findViewWithTag("share").getLeft());
        assertEquals(0.25f, card.findViewWithTag("share").getAlpha(), 0);
        assertEquals(1f, card.findViewWithTag("refresh").getAlpha(), 0);
        Screens.save(activity, "receipt_buttons");

        // A tap and clickButtonByTag both send the button's tag as a command, each shown with its
        // echo.
        card.findViewWithTag("refresh").performClick();
        items();
        card.clickButtonByTag("cancel");
        List<String> shown = texts(items());
        assertEquals(List.of("refresh", "You said: refresh", "cancel", "You said: cancel"), shown.subList(shown.size() - 4, shown.size()));

        // Enabling or disabling a button swaps its alpha between 1 and 0.25.
        card.setCapButtonEnabled("share", true);
        card.setCapButtonEnabled("refresh", false);
        assertEquals(1f, card.findViewWithTag("share").getAlpha(), 0);
        assertEquals(0.25f, card.findViewWithTag("refresh").getAlpha(), 0);
        // hideButtons makes the buttons INVISIBLE so they keep their space, while hiding the
        // action bar makes it GONE.
        card.hideButtons();
        assertEquals(View.INVISIBLE, card.findViewWithTag("help").getVisibility());
        card.setActionBarVisibility(false);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
