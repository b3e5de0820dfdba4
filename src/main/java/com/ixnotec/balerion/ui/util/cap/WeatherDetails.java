package com.ixnotec.balerion.ui.util.cap;

import com.ixnotec.androidcore.clientadkprotocol.ICapWeatherDetails;

import java.util.List;

/**
 * The weather of a day, with its hours; an hour's own details have none.
 */
public interface WeatherDetails extends ICapWeatherDetails {
    List<WeatherDetails> getHourlyDetails();
}
