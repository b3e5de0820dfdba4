/*
 * Stand-in for the maker's client protocol: a weather forecast, the weather now and the days to
 * come, as the dialog server sends it.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import java.util.Date;
import java.util.List;

public interface ICapWeatherSummary {
    Date getStartDate();

    Date getEndDate();

    ICapWeatherDetails getCurrentWeather();

    List<ICapWeatherDetails> getWeatherForecasts();

    String getDragonGoResponse();
}
