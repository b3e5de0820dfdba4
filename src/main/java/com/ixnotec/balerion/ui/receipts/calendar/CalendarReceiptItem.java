package com.ixnotec.balerion.ui.receipts.calendar;

import com.ixnotec.androidcore.clientadkprotocol.ICapMeeting;
import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * The card of a meeting of the dialog answer, and the layout listening to it.
 */
public class CalendarReceiptItem extends ReceiptAction {
    private ReceiptItemListener itemListener;

    public CalendarReceiptItem(ReceiptContext receiptContext) {
        super(receiptContext);
    }

    public ICapMeeting getMeeting() {
        return (ICapMeeting) cap();
    }

    public void setItemListener(ReceiptItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
