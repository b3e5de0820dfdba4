/*
 * Stand-in for the maker's user-command listeners: what a calendar command is sent with. Only the
 * attendee, as the app hands it on.
 */
package com.ixnotec.androidcore.usercommandlisteners;

public interface ICalendarUserListener {
    /** An attendee of the meeting, under the id the app gives it. */
    interface CalendarContact {
        String getId();

        String getName();

        String getEmailAddress();
    }
}
