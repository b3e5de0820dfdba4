package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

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

    /** Shows or hides the action bar of the card that holds this part. */
    public void setActionBarVisibility(boolean visible) {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ReceiptButtonWrapperView) {
                ((ReceiptButtonWrapperView) parent).setActionBarVisibility(visible);
                return;
            }
        }
    }

    /** Drops the listeners given for the item shown. */
    public void recycle() {
        setOnClickListener(null);
        setOnFocusChangeListener(null);
    }
}
