/*
 * Builds fake weather data and hands it to a ReceiptsManager as widget responses. testDailyWeather
 * wraps a single DailyCapWeatherDetails under the daily weather widget key, and
 * testForecastWeather wraps a ForecastWeatherSummary under the general weather widget key; both
 * mark the response displayable before building it. DailyCapWeatherDetails returns fixed values
 * except for day, maximum and minimum temperature, and it supplies six HourlyCapWeatherDetails
 * whose times are hour offsets from the current time. ForecastWeatherSummary returns a default
 * daily entry as current weather plus five fixed daily forecasts, while its setters discard
 * whatever they are given.
 */
package com.ixnotec.balerion.ui.activities.main.debug;

import com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain;
import com.ixnotec.androidcore.clientadkprotocol.ICapButtonArray;
import com.ixnotec.androidcore.clientadkprotocol.ICapWeatherDetails;
import com.ixnotec.androidcore.clientadkprotocol.ICapWeatherSummary;
import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.events.dialogflow.WidgetResponseBuilder;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.ui.util.cap.WeatherDetails;
import com.ixnotec.balerion.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MockWeather {
    /**
     * The no-argument constructor gives the defaults day "Fri", maximum "4.0" and minimum "-2.0";
     * both trailing addWidget arguments are passed as null.
     */
    public static void testDailyWeather(ReceiptsManager receiptsManager) {
        DailyCapWeatherDetails capWeatherDetails = new DailyCapWeatherDetails();
        WidgetResponseBuilder builder = new WidgetResponseBuilder();
        builder.addWidget(WidgetKey.ShowWeatherDailyWidget, capWeatherDetails, null, null);
        builder.setDisplayable(true);
        receiptsManager.add(builder.build());
    }


    public static void testForecastWeather(ReceiptsManager receiptsManager) {
        ForecastWeatherSummary forecastWeatherSummary = new ForecastWeatherSummary();
        WidgetResponseBuilder builder = new WidgetResponseBuilder();
        // Uses the ShowWeatherWidget key with a whole summary object, where the daily test uses
        // ShowWeatherDailyWidget with a single details object.
        builder.addWidget(WidgetKey.ShowWeatherWidget, forecastWeatherSummary, null, null);
        builder.setDisplayable(true);
        receiptsManager.add(builder.build());
    }



    /**
     * Daily weather whose getters return fixed values; only _day, _maxTemperature and
     * _minTemperature can vary, and only through the package-private constructor.
     */
    static class DailyCapWeatherDetails implements WeatherDetails {

        /**
         * Defaults kept by the public no-argument constructor, which assigns nothing.
         */
        String _day = "Fri";
        String _maxTemperature = "4.0";
        String _minTemperature = "-2.0";

        public DailyCapWeatherDetails() {
        }

        /**
         * ForecastWeatherSummary uses this constructor to give each forecast day its own label and
         * temperature range.
         */
        DailyCapWeatherDetails(String day, String maxTemperature, String minTemperature) {
            _day = day;
            _maxTemperature = maxTemperature;
            _minTemperature = minTemperature;
        }

        @Override
        public List<WeatherDetails> getHourlyDetails() {
            // A new list on every call: six entries two hours apart, from 7 to 17 hours ahead. For
            // example, the first entry reports a time of now plus 7 hours, probability "100.0" and
            // current temperature "-10.0".
            List<WeatherDetails> list = new ArrayList<>();
            list.add(new HourlyCapWeatherDetails(7, "100.0", "-10.0"));
            list.add(new HourlyCapWeatherDetails(9, "12.0", "11.0"));
            list.add(new HourlyCapWeatherDetails(11, "4.0", "20.0"));
            list.add(new HourlyCapWeatherDetails(13, "9.0", "1.0"));
            list.add(new HourlyCapWeatherDetails(15, "5.0", "7.0"));
            list.add(new HourlyCapWeatherDetails(17, "100.0", "16.0"));
            return list;
        }

        @Override
        public String getLocation() {
            return "Brossard, Quebec";
        }

        @Override
        public int getWeatherCode() {
            return 1;
        }

        @Override
        public String getTemperatureUnit() {
            return "C";
        }
        /**
         * Both detail classes report "Khr" as the speed unit.
         */
        public String getSpeedUnit() { return "Khr"; }


        @Override
        public String getNightMinTemperature() {
            return "-2.0";
        }

        @Override
        public String getState() {
            return "Quebec";
        }

        @Override
        public String getDragonGoResponse() {
            return null;
        }

        @Override
        public String getHumidity() {
            return "60.0";
        }

        @Override
        public float getTimeZoneOffset() {
            return 0;
        }

        @Override
        public String getNightDescription() {
            return "Clear";
        }

        @Override
        public String getNightPrecipitationProbability() {
            return "60.0";
        }

        @Override
        public int getNightWeatherCode() {
            return 33;
        }

        @Override
        public String getCity() {
            return "Brossard";
        }

        @Override
        public String getWindDir() {
            return "W";
        }

        @Override
        public String getCurrentTemperature() {
            return "3.0";
        }

        @Override
        public String getDayPrecipitationProbability() {
            return "70.0";
        }

        @Override
        public Date getWeatherDate() {
            // The current time at each call, so two reads of the same object can differ.
            return new Date();
        }

        @Override
        public String getNightMaxTemperature() {
            return "4.0";
        }

        @Override
        public String getRealFeel() {
            return "-4.0";
        }

        @Override
        public Date getTime() {
            // The daily object has no time of its own; only hourly entries return one.
            return null;
        }

        @Override
        public String getWindVelocity() {
            return "29.0";
        }

        /**
         * Fixed at "-2.0" whatever the constructor received. The forecast entry ("Wed", "-5.0",
         * "-15.0") therefore reports getMinTemperature "-15.0" but getDayMinTemperature "-2.0".
         */
        @Override
        public String getDayMinTemperature() {
            return "-2.0";
        }

        @Override
        public Date getDate() {
            return new Date();
        }

        @Override
        public String getDay() {
            return _day;
        }

        @Override
        public String getWeatherDescription() {
            return "Clouds and Sun";
        }

        @Override
        public int getDayWeatherCode() {
            return 1;
        }

        @Override
        public String getCityId() {
            return null;
        }

        /**
         * Returns the constructor's value, while getDayMaxTemperature stays "4.0", so that same
         * Wed entry reports a maximum of "-5.0" and a day maximum of "4.0".
         */
        @Override
        public String getMaxTemperature() {
            return _maxTemperature;
        }

        @Override
        public String getDayDescription() {
            return "Clouds and sun";
        }

        public ICapWeatherDetails.WeatherProvider getWeatherProvider() {
            return null;
        }

        @Override
        public String getDayMaxTemperature() {
            return "4.0";
        }

        @Override
        public Date getSunriseTime() {
            return null;
        }

        @Override
        public Date getSunsetTime() {
            return null;
        }

        public Date getMoonriseTime() { return null; }

        public Date getMoonsetTime() { return null; }

        public String getCountry() { return null; }

        public JSONObject getOriginalJson() { return null; }


        @Override
        public String getMinTemperature() {
            return _minTemperature;
        }
    }

    /**
     * One hourly entry holding an hour offset, a precipitation probability string and a
     * temperature string; every other getter returns null or 0.
     */
    static class HourlyCapWeatherDetails implements WeatherDetails {
        /**
         * Hours added to the current time in getTime; 9 means nine hours ahead.
         */
        int _time;
        String _probability;
        String _temperature;

        HourlyCapWeatherDetails(int time, String probability, String temperature) {
            _time = time;
            _probability = probability;
            _temperature = temperature;
        }

        @Override
        public List<WeatherDetails> getHourlyDetails() {
            // Hourly entries have no nested hours, and this returns null rather than an empty
            // list.
            return null;
        }

        @Override
        public String getLocation() {
            return null;
        }

        public String getSpeedUnit() { return "Khr"; }

        @Override
        public int getWeatherCode() {
            return 0;
        }

        @Override
        public String getTemperatureUnit() {
            return null;
        }

        @Override
        public String getNightMinTemperature() {
            return null;
        }

        @Override
        public String getState() {
            return null;
        }

        @Override
        public String getDragonGoResponse() {
            return null;
        }

        @Override
        public String getHumidity() {
            return null;
        }

        @Override
        public float getTimeZoneOffset() {
            return 0;
        }

        @Override
        public String getNightDescription() {
            return null;
        }

        @Override
        public String getNightPrecipitationProbability() {
            // Night and day probability both return _probability, so the entry built with "12.0"
            // reports 12.0 for each.
            return _probability;
        }

        @Override
        public int getNightWeatherCode() {
            return 0;
        }

        @Override
        public String getCity() {
            return null;
        }

        @Override
        public String getWindDir() {
            return null;
        }

        @Override
        public String getCurrentTemperature() {
            // _temperature serves both as the current temperature and as the day maximum.
            return _temperature;
        }

        @Override
        public String getDayPrecipitationProbability() {
            return _probability;
        }

        @Override
        public Date getWeatherDate() {
            return null;
        }

        @Override
        public String getNightMaxTemperature() {
            return null;
        }

        @Override
        public String getRealFeel() {
            return null;
        }

        @Override
        public Date getTime() {
            // Recomputed from the current time on each call through DateUtil.addHours, so the same
            // entry yields a later time each time it is read.
            return DateUtil.addHours(new Date(), _time);
        }

        @Override
        public String getWindVelocity() {
            return null;
        }

        @Override
        public String getDayMinTemperature() {
            return null;
        }

        @Override
        public Date getDate() {
            return null;
        }

        @Override
        public String getDay() {
            return null;
        }

        @Override
        public String getWeatherDescription() {
            return null;
        }

        @Override
        public int getDayWeatherCode() {
            return 0;
        }

        @Override
        public String getCityId() {
            return null;
        }

        @Override
        public String getMaxTemperature() {
            return null;
        }

        @Override
        public String getDayDescription() {
            return null;
        }

        public ICapWeatherDetails.WeatherProvider getWeatherProvider() {
            return null;
        }

        @Override
        public String getDayMaxTemperature() {
            return _temperature;
        }

        @Override
        public Date getSunriseTime() {
            return null;
        }

        @Override
        public Date getSunsetTime() {
            return null;
        }

        public Date getMoonriseTime() { return null; }

        public Date getMoonsetTime() { return null; }

        public String getCountry() { return null; }

        public JSONObject getOriginalJson() { return null; }

        @Override
        public String getMinTemperature() {
            return null;
        }
    }

    /**
     * A weather summary whose setters have empty bodies, so values passed in are dropped and the
     * getters keep returning null or the fixed data below.
     */
    static class ForecastWeatherSummary implements ICapWeatherSummary {

        public ArrayList<String> getAttributes() {
            return null;
        }

        public void setAttributes(ArrayList<String> arrayList) {

        }

        public String getApp() {
            return null;
        }

        public void setApp(String s) {

        }

        public String getType() {
            return null;
        }

        public void setType(String s) {

        }

        @Override
        public Date getStartDate() {
            return null;
        }

        @Override
        public Date getEndDate() {
            return null;
        }

        public String getAction() {
            return null;
        }

        public void setAction(String s) {

        }

        public ICapBaseDomain.ActionType getActionType() {
            return null;
        }

        public void setActionType(ICapBaseDomain.ActionType actionType) {

        }

        @Override
        public ICapWeatherDetails getCurrentWeather() {
            // A new default daily object per call, reporting Fri with maximum "4.0" and minimum
            // "-2.0".
            return new DailyCapWeatherDetails();
        }

        @Override
        public List<ICapWeatherDetails> getWeatherForecasts() {
            // Five days, Sun through Thu, in a new list on every call; maximums run from "-5.0" to
            // "4.0" and minimums from "-15.0" to "-1.0".
            List<ICapWeatherDetails> list = new ArrayList<>();
            list.add(new DailyCapWeatherDetails("Sun", "2.0", "-10.0"));
            list.add(new DailyCapWeatherDetails("Mon", "4.0", "-5.0"));
            list.add(new DailyCapWeatherDetails("Tue", "0.0", "-4.0"));
            list.add(new DailyCapWeatherDetails("Wed", "-5.0", "-15.0"));
            list.add(new DailyCapWeatherDetails("Thu", "1.0", "-1.0"));
            return list;
        }

        /**
         * Ignores its argument, so getWeatherForecasts keeps returning the same five entries after
         * any call here.
         */
        public void setWeatherForecasts(List<ICapWeatherDetails> list) {

        }

        @Override
        public String getDragonGoResponse() {
            return null;
        }

        public String getRefreshAction() { return null; }
        public void setRefreshAction(String domainRefreshAction) { }

        public ICapButtonArray getButtons() { return null; }

        public JSONObject getOriginalJson()   { return null; }
    }
}
