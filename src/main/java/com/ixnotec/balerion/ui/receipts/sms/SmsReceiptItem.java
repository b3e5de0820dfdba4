package com.ixnotec.balerion.ui.receipts.sms;

import android.content.Context;

import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.logic.core.ICapIncomingSms;
import com.ixnotec.balerion.ui.receipts.DomainResource;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An incoming text message for the incoming-message popup. The items wait in a queue, oldest
 * first, until a popup shows them.
 */
public abstract class SmsReceiptItem {
    private static final Queue<SmsReceiptItem> _queue = new ConcurrentLinkedQueue<>();

    protected final Context _context;
    protected final DomainResource _domainResource;
    protected final ReceiptContext _receiptContext;

    protected SmsReceiptItem(Context context, DomainResource domainResource, ReceiptContext receiptContext) {
        _context = context;
        _domainResource = domainResource;
        _receiptContext = receiptContext;
    }

    /** The messages waiting to be shown. */
    public static Queue<SmsReceiptItem> getQueue() {
        return _queue;
    }

    public abstract ICapIncomingSms incomingSms();
}
