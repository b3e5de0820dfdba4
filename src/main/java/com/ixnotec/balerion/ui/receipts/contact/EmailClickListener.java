/*
 * Starts a mail app addressed to the contact's e-mail address.
 */
package com.ixnotec.balerion.ui.receipts.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * A tap on a contact's e-mail address writes to it.
 */
class EmailClickListener implements View.OnClickListener {
    final ContactReceiptInnerNodeView view;
    final ReceiptAction action;
    final String value;

    EmailClickListener(ContactReceiptInnerNodeView view, ReceiptAction action, String value) {
        this.view = view;
        this.action = action;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that send mail. fromParts
        // treats the address as the scheme-specific part.
        view.getContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", value, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
