/*
 * Stand-in for the maker's client protocol: a meeting at the same time as the one shown.
 */
package com.ixnotec.androidcore.clientadkprotocol;

import java.util.Date;

public interface ICapConflictEntry {
    boolean isAllDay();

    Date getStartDateTime();

    Date getEndDateTime();

    String getSubject();
}
