package com.ixnotec.balerion.ui.receipts.calendar;

/**
 * An attendee as the meeting card lists it. Attendees under one id are told apart by the kind of
 * their e-mail address.
 */
class Participant {
    final String id;
    final String displayName;
    final String emailType;
    private boolean duplicate;

    Participant(String id, String displayName, String emailType, boolean duplicate) {
        this.id = id;
        this.displayName = displayName;
        this.emailType = emailType;
        this.duplicate = duplicate;
    }

    void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }

    String getDisplayText() {
        return duplicate && emailType != null ? displayName + " (" + emailType + ")" : displayName;
    }
}
