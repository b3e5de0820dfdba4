/*
 * Rebuilds the contact card from scratch on each refresh. For an array cap, it adds one inflated
 * node per entry, each bound to its own per-contact action and to the card's disambiguation flag.
 * For any other cap, it adds a single node that refreshes from the whole action.
 */
package com.ixnotec.balerion.ui.receipts.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;
import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntryArray;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;
import com.ixnotec.balerion.ui.receipts.ReceiptListView;

/**
 * The contact card: one contact with all its sections, or the rows of several contacts (only
 * their names when the user is to choose one).
 */
public class ContactReceiptView extends ReceiptListView {
    public ContactReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollViewHeightAutomatically(true);
    }

    @Override
    protected void refreshContent(ReceiptAction action) {
        removeAllChildViews();
        // An empty array leaves the card with no nodes at all.
        if (action.cap() instanceof ICapContactEntryArray) {
            for (ICapContactEntry contact : (ICapContactEntryArray) action.cap()) {
                ContactReceiptInnerNodeView node = addNode();
                node.setContactDisambiguation(action.isDisambiguation());
                // Each contact gets its own ContactNodeContext built from the card's request, so
                // actions from its rows refer to that contact rather than to the list.
                node.bindContact(new ContactNodeContext(action, contact), contact);
            }
        } else {
            addNode().refreshContent(action);
        }
    }

    private ContactReceiptInnerNodeView addNode() {
        // Inflating with mainLayout as parent but without attaching gives the node its layout
        // params and returns the node itself, which is then added explicitly.
        ContactReceiptInnerNodeView node = (ContactReceiptInnerNodeView) LayoutInflater.from(getContext())
                .inflate(LayoutResources.receipt_contact_node, mainLayout, false);
        mainLayout.addView(node);
        return node;
    }
}
