/*
 * A debug receipt item that presents itself as an incoming MMS. Its constructor adds the new item
 * to the queue returned by getQueue, and incomingSms supplies an anonymous message with fixed
 * sender, text, subject and body, a green photo and a red attachment. It differs from the SMS mock
 * in this package only in the isSMS/isMMS flags, the attachment and the body length.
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

public class MockIncomingMmsReceiptItem extends SmsReceiptItem {

    public MockIncomingMmsReceiptItem(Context applicationContext, DomainResource domainResource, ReceiptContext receiptContext) {
        super(applicationContext, domainResource, receiptContext);
        // This runs after the super constructor has finished, so the item goes onto the queue
        // fully initialised; each construction adds one more entry.
        getQueue().add(this);
    }

    /**
     * Builds a new anonymous message on every call, so callers never share one cached object and
     * each read of a bitmap getter makes a fresh bitmap.
     */
    public ICapIncomingSms incomingSms() {
        return new ICapIncomingSms() {
            private static final long serialVersionUID = 1L;

            public long getId() {
                return 0;
            }

            public Bitmap getPhotoBitmap() {
                // A 200 by 200 ARGB_8888 bitmap filled solid green: 200 × 200 × 4 bytes gives
                // 160,000 bytes of pixels, allocated anew on each call.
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

            // Paired with isMMS returning true, so code that branches on the message kind takes
            // the MMS path.
            public boolean isSMS() {
                return false;
            }

            public boolean isMMS() {
                // An MMS, with the attachment bitmap below.
                return true;
            }

            // No address and no displayable text are provided; consumers receive null from both
            // getters.
            public String getAddress() {
                return null;
            }

            public String getDisplayableMessageText(Context context) {
                return null;
            }

            public Bitmap getAttachmentBitmap() {
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.RED);
                return bitmap;
            }

            public String getSubject() {
                return "subject";
            }

            public String getBody() {
                return "body body body body body body";
            }

            public ITextMessageTriggerAlert.Type getMessageType() {
                return null;
            }

            public TriggerType getTriggerType() {
                return TriggerType.SMS_MMS;
            }

            @Override
            public int compareTo(ITriggerAlert another) {
                // Returning 0 makes this alert compare as tied with any other alert.
                return 0;
            }
        };
    }
}
