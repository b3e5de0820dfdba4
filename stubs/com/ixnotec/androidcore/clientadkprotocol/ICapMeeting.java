/*
 * Stand-in for the maker's client protocol: a meeting of the calendar domain, as the dialog server
 * sends it. Only the members the app calls.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import java.util.Date;

public interface ICapMeeting extends ICapBaseDomain {
    Date getStartDateTime();

    Date getEndDateTime();

    String getSubject();

    /** What the server notes about the meeting's texts. */
    String getAnnotation();

    String getLocation();

    String getDescription();

    ICapContactEntryArray getParticipants();

    /** The meetings at the same time. */
    ICapArray<ICapConflictEntry> getConflicts();

    ICapContactEntry getOrganizer();

    /** Only the start day is known: no times shown. */
    boolean isShowStartDateOnly();

    /** Only the end day is known: no times shown. */
    boolean isShowEndDateOnly();
}
