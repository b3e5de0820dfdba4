package com.ixnotec.balerion.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic in the device's calendar.
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static Date addHours(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }
}
