/*
 * Stand-in for the maker's client protocol: the weather of one place at one day or hour, as the
 * dialog server sends it. The values are text, as sent.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import java.util.Date;

public interface ICapWeatherDetails {
    /** Who gives the forecast (type only). */
    interface WeatherProvider {
    }

    String getLocation();

    int getWeatherCode();

    String getTemperatureUnit();

    String getSpeedUnit();

    String getNightMinTemperature();

    String getState();

    String getDragonGoResponse();

    String getHumidity();

    float getTimeZoneOffset();

    String getNightDescription();

    String getNightPrecipitationProbability();

    int getNightWeatherCode();

    String getCity();

    String getWindDir();

    String getCurrentTemperature();

    String getDayPrecipitationProbability();

    Date getWeatherDate();

    String getNightMaxTemperature();

    String getRealFeel();

    Date getTime();

    String getWindVelocity();

    String getDayMinTemperature();

    Date getDate();

    String getDay();

    String getWeatherDescription();

    int getDayWeatherCode();

    String getCityId();

    String getMaxTemperature();

    String getDayDescription();

    String getDayMaxTemperature();

    Date getSunriseTime();

    Date getSunsetTime();

    String getMinTemperature();
}
