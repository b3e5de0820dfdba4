package com.ixnotec.balerion.ui.receipts;

import android.content.Context;

import com.android.ex.chips.BaseRecipientAdapter;

/**
 * The contacts the e-mail field suggests, of the query type given.
 */
class EmailAutoCompleteAdapter extends BaseRecipientAdapter {
    final ReceiptEditableTextViewEmail field;

    EmailAutoCompleteAdapter(ReceiptEditableTextViewEmail field, int queryType, Context context) {
        super(context, queryType);
        this.field = field;
    }
}
