/*
 * Reads the card's shared date-time range when tapped, opens a time picker preset to the range's
 * start, and on a pick writes a new start and end back into that same range. It then shows both
 * times in the card's time field. The picker is built on the context served by the registry under
 * "IContextProvider", but its 12- or 24-hour clock follows the card view's own context setting.
 */
package com.ixnotec.balerion.ui.receipts.calendar;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import com.ixnotec.balerion.ui.services.ContextProvider;
import com.ixnotec.balerion.util.DateUtil;
import com.ixnotec.unpublished.util.ServiceRegistry;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A tap on the time's edit box picks the start time, in a dialog of the main screen; the meeting
 * keeps its length.
 */
class TimeEditTextClickListener implements View.OnClickListener {
    final CalendarDayView view;
    final MeetingViewHolder viewHolder;

    TimeEditTextClickListener(CalendarDayView view, MeetingViewHolder viewHolder) {
        this.view = view;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        DateTimeRange range = view.dateTimeRange;
        Date start = new Date(range.getBeginMillis());
        // The length is taken once, at tap time, in milliseconds. For example, 9:00 to 10:30 gives
        // 5,400,000 ms, so picking 14:15 yields an end of 15:45.
        long length = range.getEndMillis() - start.getTime();
        Context screen = ((ContextProvider) ServiceRegistry.getService("IContextProvider")).context();
        new TimePickerDialog(screen, (picker, hour, minute) -> {
            // The hour is set first and the minute second, both on the start captured at tap time,
            // not on whatever the range holds when the dialog returns.
            Date newStart = DateUtil.setMinute(DateUtil.setHour(start, hour), minute);
            Date newEnd = new Date(newStart.getTime() + length);
            range.setStartTime(newStart);
            range.setEndTime(newEnd);
            // The shown text always uses the 12-hour "h:mm a" pattern, whatever clock the picker
            // used.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            viewHolder.timeField.setTextOnBoth(sdf.format(newStart) + " - " + sdf.format(newEnd));
        }, DateUtil.getHour(start), DateUtil.getMinute(start), DateFormat.is24HourFormat(view.getContext())).show();
    }
}
