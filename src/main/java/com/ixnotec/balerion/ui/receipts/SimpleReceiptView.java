package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A part of a list card that shows one item and is used again for another.
 */
public class SimpleReceiptView extends ReceiptElementView {
    public SimpleReceiptView(Context context) {
        super(context);
    }

    public SimpleReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the listeners given for the item shown. */
    public void recycle() {
        setOnClickListener(null);
        setOnFocusChangeListener(null);
    }
}
