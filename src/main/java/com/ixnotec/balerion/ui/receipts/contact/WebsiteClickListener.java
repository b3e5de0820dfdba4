package com.ixnotec.balerion.ui.receipts.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * A tap on a contact's website opens it in the browser; an address without a scheme is a web
 * page.
 */
class WebsiteClickListener implements View.OnClickListener {
    final ContactReceiptInnerNodeView view;
    final ReceiptAction action;
    final String value;

    WebsiteClickListener(ContactReceiptInnerNodeView view, ReceiptAction action, String value) {
        this.view = view;
        this.action = action;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value.contains("://") ? value : "http://" + value))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
