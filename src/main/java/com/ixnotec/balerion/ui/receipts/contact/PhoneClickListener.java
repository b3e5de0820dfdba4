/*
 * Starts a phone call straight to the contact's number, with no dialer step in between.
 */
package com.ixnotec.balerion.ui.receipts.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * A tap on a contact's phone number calls it.
 */
class PhoneClickListener implements View.OnClickListener {
    final ContactReceiptInnerNodeView view;
    final ReceiptAction action;
    final String value;

    PhoneClickListener(ContactReceiptInnerNodeView view, ReceiptAction action, String value) {
        this.view = view;
        this.action = action;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // ACTION_CALL places the call at once and needs the call-phone permission. fromParts keeps
        // characters such as '#' inside the number.
        view.getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", value, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
