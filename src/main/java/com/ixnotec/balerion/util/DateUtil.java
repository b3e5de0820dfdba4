package com.ixnotec.balerion.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic in the device's calendar, and dates as the dialog server writes them
 * (yyyy-MM-dd; a birthday also --MM-dd, without a year).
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

    /** The date in the pattern given; null for no date. */
    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static int getDayOfMonth(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return calendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return calendar(date).get(Calendar.MINUTE);
    }

    /** The date at that hour of its day. */
    public static Date setHour(Date date, int hour) {
        return set(date, Calendar.HOUR_OF_DAY, hour);
    }

    /** The date at that minute of its hour; minutes past 59 run into the next hours. */
    public static Date setMinute(Date date, int minute) {
        return set(date, Calendar.MINUTE, minute);
    }

    /**
     * A date with its year (yyyy-MM-dd) or, as a birthday may be, without (--MM-dd, in the year
     * 1970); null when there is none or it is written otherwise.
     */
    public static Date parseDate(String value) {
        return value != null && value.startsWith("--") ? parse(value, "--MM-dd") : parse(value, "yyyy-MM-dd");
    }

    /** A birthday, with its year or without: a date as parseDate reads it. */
    public static Date parseBirthday(String value) {
        return parseDate(value);
    }

    private static Date parse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static Date set(Date date, int field, int value) {
        Calendar calendar = calendar(date);
        calendar.set(field, value);
        return calendar.getTime();
    }
}
