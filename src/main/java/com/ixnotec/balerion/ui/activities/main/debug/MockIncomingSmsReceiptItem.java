/*
 * A debug receipt item that presents itself as a plain incoming SMS. Its constructor adds the new
 * item to the queue returned by getQueue, and incomingSms returns an anonymous message with fixed
 * values, a green photo, no attachment and a long body made of one word repeated many times.
 */
package com.ixnotec.balerion.ui.activities.main.debug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixnotec.androidcore.components.safereader.ITextMessageTriggerAlert;
import com.ixnotec.androidcore.components.safereader.ITriggerAlert;
import com.ixnotec.androidcore.components.safereader.TriggerType;
import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.logic.core.ICapIncomingSms;
import com.ixnotec.balerion.ui.receipts.DomainResource;
import com.ixnotec.balerion.ui.receipts.sms.SmsReceiptItem;

public class MockIncomingSmsReceiptItem extends SmsReceiptItem {

    public MockIncomingSmsReceiptItem(Context applicationContext, DomainResource domainResource, ReceiptContext receiptContext) {
        super(applicationContext, domainResource, receiptContext);
        // This runs after the super constructor, so each item is fully built before it adds itself
        // to the queue; every construction adds one entry.
        getQueue().add(this);
    }

    /**
     * A new anonymous message is created on each call, so repeated calls give separate objects.
     */
    public ICapIncomingSms incomingSms() {
        return new ICapIncomingSms() {
            private static final long serialVersionUID = 1L;

            public long getId() {
                return 0;
            }

            public Bitmap getPhotoBitmap() {
                // A 200 by 200 ARGB_8888 bitmap filled green, about 160,000 bytes at four bytes
                // per pixel, made fresh on every call.
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GREEN);
                return bitmap;
            }

            public String getSenderName() {
                return "senderName";
            }

            public String getSenderDisplayName() {
                return "SenderDisplayName";
            }

            public long getTimeStamp() {
                return 0;
            }

            public String getMessageText() {
                return "messageText";
            }

            // isSMS true with isMMS false, the reverse of the MMS mock, so type checks take the
            // SMS path.
            public boolean isSMS() {
                return true;
            }

            public boolean isMMS() {
                return false;
            }

            public String getAddress() {
                // Address and displayable text are both null here.
                return null;
            }

            public String getDisplayableMessageText(Context context) {
                return null;
            }

            public Bitmap getAttachmentBitmap() {
                // No attachment: null is returned, where the MMS mock returns a red 200 by 200
                // bitmap.
                return null;
            }

            public String getSubject() {
                return "subject";
            }

            public String getBody() {
                // The body repeats one word many times, giving a text far longer than the MMS
                // mock's six-word body.
                return "body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body";
            }

            public ITextMessageTriggerAlert.Type getMessageType() {
                return null;
            }

            public TriggerType getTriggerType() {
                return TriggerType.SMS_MMS;
            }

            @Override
            public int compareTo(ITriggerAlert another) {
                // Always 0, so this alert compares as tied with every other alert.
                return 0;
            }
        };
    }
}
