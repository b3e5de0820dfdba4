package com.ixnotec.balerion.ui.receipts.calendar;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The day and the start and end times the meeting card shows; each null until known.
 */
class DateTimeRange {
    final CalendarDayView view;
    Calendar date;
    Date startTime;
    Date endTime;

    DateTimeRange(CalendarDayView view) {
        this.view = view;
    }

    void setDate(Calendar date) {
        this.date = date;
    }

    void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    void reset() {
        date = null;
        startTime = null;
        endTime = null;
    }

    /** The start, else the day, else now. */
    long getBeginMillis() {
        return startTime != null ? startTime.getTime() : date != null ? date.getTimeInMillis() : System.currentTimeMillis();
    }

    /** The end, else an hour after the beginning. */
    long getEndMillis() {
        return endTime != null ? endTime.getTime() : getBeginMillis() + DateUtils.HOUR_IN_MILLIS;
    }
}
