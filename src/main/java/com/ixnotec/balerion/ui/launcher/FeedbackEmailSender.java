package com.ixnotec.balerion.ui.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a message to the device's e-mail app, for the user to send. With no recipient given, it
 * goes to the address of the configuration, if any.
 */
public class FeedbackEmailSender {
    private final Context _context;
    private String _defaultAddress;

    public FeedbackEmailSender(Context context) {
        _context = context;
    }

    /** The address a message without recipients goes to; null or empty for none. */
    public FeedbackEmailSender setConfig(String defaultAddress) {
        _defaultAddress = defaultAddress;
        return this;
    }

    /** The task that opens the e-mail app with the message; null lists are left out. */
    public Runnable createSendTask(String[] to, String[] cc, String[] bcc, String subject, String body) {
        String[] recipients = to == null && _defaultAddress != null && !_defaultAddress.isEmpty() ? new String[]{_defaultAddress} : to;
        return () -> {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                    .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
            if (recipients != null) {
                intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            }
            if (cc != null) {
                intent.putExtra(Intent.EXTRA_CC, cc);
            }
            if (bcc != null) {
                intent.putExtra(Intent.EXTRA_BCC, bcc);
            }
            _context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        };
    }
}
