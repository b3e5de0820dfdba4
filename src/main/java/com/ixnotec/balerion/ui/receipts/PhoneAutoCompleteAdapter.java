package com.ixnotec.balerion.ui.receipts;

import android.content.Context;

import com.android.ex.chips.BaseRecipientAdapter;

/**
 * The contacts the phone field suggests, of the query type given.
 */
class PhoneAutoCompleteAdapter extends BaseRecipientAdapter {
    final ReceiptEditableTextViewPhone field;

    PhoneAutoCompleteAdapter(ReceiptEditableTextViewPhone field, int queryType, Context context) {
        super(context, queryType);
        this.field = field;
    }
}
