package com.ixnotec.balerion.ui.receipts.calendar;

import android.view.View;

import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextView;
import com.ixnotec.balerion.ui.receipts.ReceiptEditableTextViewCalendarContact;

/**
 * The meeting card's fields, each a placeholder until it has a value, and the texts the card holds
 * for them: as bound, then as edited.
 */
class MeetingViewHolder {
    final CalendarDayView view;
    View attendeePlaceholder;
    View subjectPlaceholder;
    View locationPlaceholder;
    View timePlaceholder;
    ReceiptEditableTextViewCalendarContact attendeeField;
    ReceiptEditableTextView subjectField;
    ReceiptEditableTextView locationField;
    ReceiptEditableTextView timeField;
    String subjectText;
    String locationText;
    String participantsText;

    MeetingViewHolder(CalendarDayView view) {
        this.view = view;
    }

    void setSubjectText(String text) {
        subjectText = text;
    }

    void setLocationText(String text) {
        locationText = text;
    }

    void setParticipantsText(String text) {
        participantsText = text;
    }

    /** The subject and location as typed become the card's. */
    void commitEdits() {
        subjectText = latest(subjectField, subjectText);
        locationText = latest(locationField, locationText);
    }

    private static String latest(ReceiptEditableTextView field, String text) {
        return field != null && field.hasTextChanged(text) ? field.getLatestText() : text;
    }
}
