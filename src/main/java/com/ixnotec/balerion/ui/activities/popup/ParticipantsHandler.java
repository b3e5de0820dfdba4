/*
 * Joins the names with ", ", for example {"A", "B"} into "A, B", and posts the text to the popup's
 * main-thread handler.
 */
package com.ixnotec.balerion.ui.activities.popup;

/**
 * Shows the meeting's participants on the auto-dial popup's participants line.
 */
class ParticipantsHandler {
    final AutoDialPopupActivity activity;

    ParticipantsHandler(AutoDialPopupActivity activity) {
        this.activity = activity;
    }

    void show(String[] participants) {
        StringBuilder text = new StringBuilder();
        for (String participant : participants) {
            // The separator is added only once text is already present, so there is no leading
            // comma.
            text.append(text.length() == 0 ? "" : ", ").append(participant);
        }
        activity.handler().post(new ParticipantsRunnable(this, text));
    }
}
