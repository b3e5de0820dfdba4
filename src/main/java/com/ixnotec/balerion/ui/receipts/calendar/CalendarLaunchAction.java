/*
 * Builds a calendar intent for the meeting card and starts it when the card's launch action fires.
 * A CREATE action opens the calendar's new-event screen. It is filled with the begin and end times
 * from the view's DateTimeRange, the holder's subject and location texts, the meeting's
 * description and the attendees' addresses. Any other action opens the calendar at the begin time.
 * All of these values are read when launch runs, not when the action is built, so what the card
 * holds at the tap is what gets sent.
 */
package com.ixnotec.balerion.ui.receipts.calendar;

import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;

import com.ixnotec.androidcore.clientadkprotocol.ICapBaseDomain.ActionType;
import com.ixnotec.androidcore.usercommandlisteners.ICalendarUserListener.CalendarContact;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.ui.receipts.ReceiptLaunchAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the meeting in the device's calendar: a meeting to create on the calendar's new-event
 * page, filled from the card as edited; a meeting shown at its time in the calendar.
 */
class CalendarLaunchAction extends ReceiptLaunchAction {
    final CalendarDayView view;
    final ReceiptAction item;
    final ActionType actionType;

    CalendarLaunchAction(CalendarDayView view, ReceiptAction item, ActionType actionType) {
        this.view = view;
        this.item = item;
        this.actionType = actionType;
    }

    @Override
    public void launch() {
        // The begin time falls back from the start time, to the day, to now, so it is always set.
        long begin = view.dateTimeRange.getBeginMillis();
        Intent intent;
        if (actionType == ActionType.CREATE) {
            MeetingViewHolder holder = view.viewHolder;
            intent = new Intent(Intent.ACTION_INSERT, Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, view.dateTimeRange.getEndMillis())
                    .putExtra(Events.TITLE, holder.subjectText)
                    .putExtra(Events.EVENT_LOCATION, holder.locationText)
                    .putExtra(Events.DESCRIPTION, view.meetingItem.getMeeting().getDescription());
            if (holder.attendeeField != null) {
                List<String> emails = new ArrayList<String>();
                for (CalendarContact attendee : holder.attendeeField.getContactList()) {
                    emails.add(attendee.getEmailAddress());
                }
                // The addresses go as one string with commas between them; for example, two
                // attendees give two addresses joined by a single comma.
                intent.putExtra(Intent.EXTRA_EMAIL, TextUtils.join(",", emails));
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time")
                    .appendPath(Long.toString(begin)).build());
        }
        // NEW_TASK lets the start work whether or not the view's context is an activity.
        view.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
