/*
 * Fills the weather card from the action's cap. A summary gives the current weather plus one row
 * per forecast day, each row handed the action and that day. A day's details give the current
 * weather plus one row per hour, with no action. onFinishInflate has to run before refreshContent,
 * because showNow and addRow use the three text views it looks up. Each refresh calls
 * removeAllChildViews before adding rows.
 */
package com.ixnotec.balerion.ui.receipts.weather;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixnotec.androidcore.clientadkprotocol.ICapWeatherDetails;
import com.ixnotec.androidcore.clientadkprotocol.ICapWeatherSummary;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.ui.receipts.ReceiptListView;
import com.ixnotec.balerion.ui.util.cap.WeatherDetails;

import java.util.List;

/**
 * The weather card: the place, the weather now and the day's highs, wind and humidity, then a
 * row per hour of the day (daily weather) or per day to come (forecast). A day's row is tapped to
 * ask for that day.
 */
public class WeatherReceiptView extends ReceiptListView {
    private TextView location;
    private TextView now;
    private TextView details;

    public WeatherReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollViewHeightAutomatically(true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        location = findViewById(IdResources.weather_location);
        now = findViewById(IdResources.weather_now);
        details = findViewById(IdResources.weather_details);
    }

    @Override
    protected void refreshContent(ReceiptAction action) {
        removeAllChildViews();
        Object cap = action.cap();
        // The summary check comes first, so a cap that is both a summary and WeatherDetails takes
        // this branch. A cap that is neither only clears the card.
        if (cap instanceof ICapWeatherSummary) {
            ICapWeatherSummary forecast = (ICapWeatherSummary) cap;
            showNow(forecast.getCurrentWeather());
            for (ICapWeatherDetails day : forecast.getWeatherForecasts()) {
                // The forecast row passes the action and the day string on to addClickableView,
                // which is where a tap on the row is handled.
                addRow(getContext().getString(StringResources.weather_day_row, day.getDay(), day.getMaxTemperature(),
                        day.getMinTemperature(), day.getWeatherDescription()), action, day.getDay());
            }
        } else if (cap instanceof WeatherDetails) {
            WeatherDetails day = (WeatherDetails) cap;
            showNow(day);
            List<WeatherDetails> hours = day.getHourlyDetails();
            // The list can be null, as it is for an hour's own details. Hour rows get a null
            // action and highlight.
            if (hours != null) {
                for (WeatherDetails hour : hours) {
                    // DateFormat.getTimeFormat follows the device's 12- or 24-hour setting, so the
                    // hour text changes with that setting.
                    addRow(getContext().getString(StringResources.weather_hour_row, DateFormat.getTimeFormat(getContext()).format(hour.getTime()),
                            hour.getCurrentTemperature(), hour.getDayPrecipitationProbability()), null, null);
                }
            }
        }
    }

    private void showNow(ICapWeatherDetails weather) {
        location.setText(weather.getLocation());
        now.setText(getContext().getString(StringResources.weather_now, weather.getCurrentTemperature(),
                weather.getTemperatureUnit(), weather.getWeatherDescription()));
        details.setText(getContext().getString(StringResources.weather_details, weather.getMaxTemperature(),
                weather.getMinTemperature(), weather.getWindVelocity(), weather.getSpeedUnit(), weather.getWindDir(),
                weather.getHumidity()));
    }

    /**
     * Rows copy the current colour of the now text so they match it. This is one reason
     * onFinishInflate must have run first.
     */
    private void addRow(String text, ReceiptAction action, String highlight) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(now.getCurrentTextColor());
        // Converts 6 dp to pixels for the screen density, dropping any fraction. At density 2.0
        // this gives 12 px of padding above and below the row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        row.setPadding(0, padding, 0, padding);
        mainLayout.addView(row);
        addClickableView(row, action, highlight);
    }
}
