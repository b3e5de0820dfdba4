package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A part of a card, laid out by its layout's rules and refreshed from the card's data.
 */
public class ReceiptElementView extends RelativeLayout {
    /** Adds the rows of text an element builds from its data. */
    protected final TextViewFactory textViewFactory = new TextViewFactory();

    public ReceiptElementView(Context context) {
        super(context);
    }

    public ReceiptElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /** Shows the card's data; the element itself shows none. */
    protected void refreshContent(ReceiptAction action) {
    }
}
