/*
 * Computes the next date of a stored birthday and opens the device calendar at that moment through
 * the calendar provider's time URI.
 */
package com.ixnotec.balerion.ui.receipts.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.Date;

import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * A tap on a contact's birthday shows its next one, from today on, in the device's calendar.
 */
class BirthdayClickListener implements View.OnClickListener {
    final ContactReceiptInnerNodeView view;
    final ReceiptAction action;
    final Date value;

    BirthdayClickListener(ContactReceiptInnerNodeView view, ReceiptAction action, Date value) {
        this.view = view;
        this.action = action;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // The birthday is moved into the current year, then moved to next year if it has already
        // passed. A birthday of 3 March (day 62) tapped on 10 June (day 161) gives next year's 3
        // March. A birthday falling today stays in this year. The stored value's time of day is
        // kept.
        Calendar today = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        next.setTime(value);
        next.set(Calendar.YEAR, today.get(Calendar.YEAR));
        if (next.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)) {
            next.add(Calendar.YEAR, 1);
        }
        // The calendar content URI with "time/<millis>" opens the calendar app's view at that
        // instant.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time")
                .appendPath(Long.toString(next.getTimeInMillis())).build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
