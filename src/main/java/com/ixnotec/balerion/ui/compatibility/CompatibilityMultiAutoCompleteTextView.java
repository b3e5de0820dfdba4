package com.ixnotec.balerion.ui.compatibility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

/**
 * The edit box of the recipient fields, where typed names become chips.
 */
public class CompatibilityMultiAutoCompleteTextView extends MultiAutoCompleteTextView {
    private com.android.ex.chips.r _chipCountListener;

    public CompatibilityMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipCountListener(com.android.ex.chips.r listener) {
        _chipCountListener = listener;
    }
}
