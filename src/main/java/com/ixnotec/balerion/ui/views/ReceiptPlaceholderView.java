package com.ixnotec.balerion.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in a card's layout for a field that has no value yet, showing its hint. Once the field
 * gets a value, the layout named by android:layout takes the placeholder's place, id and layout
 * parameters; restore() puts the placeholder back.
 */
public class ReceiptPlaceholderView extends TextView {
    private final int layout;
    private View inflated;

    public ReceiptPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout});
        layout = a.getResourceId(0, 0);
        a.recycle();
    }

    /** The view in the placeholder's place; a view that is no placeholder is that view. */
    public static View inflatePlaceholder(View placeholder) {
        return placeholder instanceof ReceiptPlaceholderView ? ((ReceiptPlaceholderView) placeholder).inflate() : placeholder;
    }

    private View inflate() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            inflated = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            inflated.setId(getId());
            int index = parent.indexOfChild(this);
            parent.removeViewAt(index);
            parent.addView(inflated, index, getLayoutParams());
        }
        return inflated;
    }

    public void restore() {
        ViewGroup parent = inflated == null ? null : (ViewGroup) inflated.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(inflated);
            parent.removeViewAt(index);
            parent.addView(this, index, inflated.getLayoutParams());
        }
        inflated = null;
    }
}
