/*
 * Looks for a message once the view is set up, by posting to a main-thread handler.
 * showNextMessage takes one item off the shared queue, fills the views and speaks the sender and
 * body. If the queue is empty, it posts one delayed retry; a second empty poll closes the popup.
 * _message holds what is shown so the Reply button can address its sender.
 */
package com.ixnotec.balerion.ui.activities.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotec.balerion.ActivityLauncher;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.core.ICapIncomingSms;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;
import com.ixnotec.balerion.ui.receipts.sms.SmsReceiptItem;

/**
 * Shows and reads out the next incoming message of the queue (SmsReceiptItem). A popup started
 * before its message is queued looks again once, RETRY_DELAY_MS later, and closes if there is
 * still none. Reply hands the assistant a reply to the sender; Close closes.
 */
public class IncomingMessagePopupActivity extends TemplateRecordingPopupActivity {
    public static final String ACTION_NEW_INCOMING_MESSAGE = "com.ixnotec.balerion.ACTION_NEW_INCOMING_MESSAGE";
    static final long RETRY_DELAY_MS = 1000;

    private final IncomingMessageHandler _messageHandler = new IncomingMessageHandler(this);
    /**
     * Set on the first empty poll and never cleared, so a popup waits at most once.
     */
    private boolean _retried;
    /**
     * Stays null while no message has been shown; onClick then only closes.
     */
    private ICapIncomingSms _message;

    @Override
    void setupView() {
        super.setupView();
        _messageHandler.post(new IncomingMessageRunnable(_messageHandler));
    }

    static void handleIncomingMessage(IncomingMessagePopupActivity activity) {
        activity.showNextMessage();
    }

    private void showNextMessage() {
        // poll removes the item, so each queued message is shown by one popup only.
        SmsReceiptItem item = SmsReceiptItem.getQueue().poll();
        if (item == null) {
            if (_retried) {
                finish();
            } else {
                _retried = true;
                _messageHandler.postDelayed(new IncomingMessageRetryRunnable(_messageHandler), RETRY_DELAY_MS);
            }
            return;
        }
        _message = item.incomingSms();
        ((ImageView) findViewById(IdResources.incoming_photo)).setImageBitmap(_message.getPhotoBitmap());
        ((TextView) findViewById(IdResources.incoming_sender)).setText(_message.getSenderDisplayName());
        ((TextView) findViewById(IdResources.incoming_type)).setText(_message.isMMS() ? StringResources.incoming_mms : StringResources.incoming_sms);
        ((TextView) findViewById(IdResources.incoming_subject)).setText(_message.getSubject());
        ((TextView) findViewById(IdResources.incoming_body)).setText(_message.getBody());
        ImageView attachment = findViewById(IdResources.incoming_attachment);
        attachment.setImageBitmap(_message.getAttachmentBitmap());
        // With no attachment, the image is set GONE so it takes no space in the layout.
        attachment.setVisibility(_message.getAttachmentBitmap() == null ? View.GONE : View.VISIBLE);
        new TtsHelper(this).speak(getString(StringResources.incoming_message_speech, _message.getSenderDisplayName(), _message.getBody()),
                true, false, false, null);
    }

    @Override
    public void onClick(View view) {
        setUserInteractionDetected();
        // Any other button, or Reply before a message has been shown, only closes the popup.
        if (view.getId() == IdResources.popup_send && _message != null) {
            ActivityLauncher.launch(this, getString(StringResources.incoming_message_reply, _message.getSenderDisplayName()));
        }
        finish();
    }
}
