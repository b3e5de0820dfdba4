/*
 * onCreate fills the meeting data from the intent extras, builds the views and wires the Dial and
 * SMS buttons to their delayed handlers. It then starts the spoken prompt. _processingState is
 * TALKING while the prompt plays and is set back to READY by the callback handed to TtsHelper.
 * dial() places the call and closes the popup. The static accessors give the package's helper
 * classes the popup's private views and data.
 */
package com.ixnotec.balerion.ui.activities.popup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;

/**
 * Offers to dial in to a meeting that is starting: Dial calls the meeting's number and enters
 * its code, then a toast shows the code while the call connects; the SMS button hands the
 * assistant a message for the organizer. The popup announces the meeting aloud.
 */
public class AutoDialPopupActivity extends PopupActivity {
    public static final String ACTION_AUTODIAL_DIAL_EVENT = "com.ixnotec.balerion.ACTION_AUTODIAL_DIAL_EVENT";
    /**
     * The extras onCreate reads; all are strings except participants, which is read as a string
     * array.
     */
    public static final String INTENT_EXTRA_EVENT_NUMBER = "event_number";
    public static final String INTENT_EXTRA_EVENT_CODE = "event_code";
    public static final String INTENT_EXTRA_EVENT_SUBJECT = "event_subject";
    public static final String INTENT_EXTRA_EVENT_ORGANIZER = "event_organizer";
    public static final String INTENT_EXTRA_EVENT_PARTICIPANTS = "event_participants";
    /** How long the code stays shown over the dialer. */
    static final long CODE_TOAST_MS = 15000;

    /** The meeting to dial in to. */
    static class AutoDialData {
        String number;
        String code;
        String subject;
    }

    private final AutoDialData _data = new AutoDialData();
    private TextView _organizerView;
    private TextView _participantsView;
    /**
     * Starts READY and is set to TALKING in onCreate just before the prompt is spoken.
     */
    AutoDialPopupActivity$ProcessingState _processingState = AutoDialPopupActivity$ProcessingState.READY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        _data.number = intent.getStringExtra(INTENT_EXTRA_EVENT_NUMBER);
        // An absent or empty number extra falls back to the settings' default number; the code has
        // no such fallback and may stay null.
        if (TextUtils.isEmpty(_data.number)) {
            _data.number = _settingsManager.get().getAutodialDefaultNumber();
        }
        _data.code = intent.getStringExtra(INTENT_EXTRA_EVENT_CODE);
        _data.subject = intent.getStringExtra(INTENT_EXTRA_EVENT_SUBJECT);

        setContentView(LayoutResources.popup_autodial);
        ((TextView) findViewById(IdResources.autodial_subject)).setText(_data.subject);
        ((TextView) findViewById(IdResources.autodial_number)).setText(getString(StringResources.autodial_number, _data.number, _data.code));
        _organizerView = findViewById(IdResources.autodial_organizer);
        _organizerView.setText(intent.getStringExtra(INTENT_EXTRA_EVENT_ORGANIZER));
        _participantsView = findViewById(IdResources.autodial_participants);
        String[] participants = intent.getStringArrayExtra(INTENT_EXTRA_EVENT_PARTICIPANTS);
        // When the extra is absent or empty, the participants line is left as the layout has it.
        if (participants != null && participants.length > 0) {
            new ParticipantsHandler(this).show(participants);
        }
        findViewById(IdResources.autodial_dial).setOnClickListener(new AutoDialAnalyticsHandler(this));
        findViewById(IdResources.autodial_sms).setOnClickListener(new AutoDialSmsHandler(this));

        _processingState = AutoDialPopupActivity$ProcessingState.TALKING;
        // A null subject is passed as an empty string, so the prompt is still spoken.
        new TtsHelper(this).speak(getString(StringResources.autodial_prompt, _data.subject == null ? "" : _data.subject),
                true, false, false, () -> _processingState = AutoDialPopupActivity$ProcessingState.READY);
    }

    /** Calls the meeting's number, pausing before its code, and shows the code meanwhile. */
    void dial() {
        // A comma in a tel number is a dial pause, so the code is sent after two pauses: number
        // 12345 and code 678 give "12345,,678"; with no code only the number is dialled.
        String digits = TextUtils.isEmpty(_data.code) ? _data.number : _data.number + ",," + _data.code;
        // ACTION_CALL places the call at once rather than opening the dialer, which Android allows
        // only with the call permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", digits, null)));
        if (!TextUtils.isEmpty(_data.code)) {
            // The application context is used because the toast keeps being shown for up to
            // CODE_TOAST_MS after finish() below closes this activity.
            new AutoDialToastHandler().show(getApplicationContext(), getString(StringResources.autodial_code_toast, _data.code), CODE_TOAST_MS);
        }
        finish();
    }

    static TextView getOrganizerView(AutoDialPopupActivity activity) {
        return activity._organizerView;
    }

    static TextView getParticipantsView(AutoDialPopupActivity activity) {
        return activity._participantsView;
    }

    static AutoDialData getAutoDialData(AutoDialPopupActivity activity) {
        return activity._data;
    }
}
