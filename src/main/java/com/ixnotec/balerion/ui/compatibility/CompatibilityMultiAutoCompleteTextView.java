/*
 * A recipient chip edit box that can append a whole list of recipients in one call and report how
 * many chips its text holds now. The count is read from the text's chip spans on each call, so it
 * always matches the text.
 */
package com.ixnotec.balerion.ui.compatibility;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.android.ex.chips.RecipientEditTextView;
import com.android.ex.chips.RecipientEntry;
import com.android.ex.chips.recipientchip.DrawableRecipientChip;

import java.util.List;

/**
 * The edit box of the recipient fields, where typed names become chips.
 */
public class CompatibilityMultiAutoCompleteTextView extends RecipientEditTextView {
    /**
     * Holds whatever setChipCountListener was last given, or null before any call.
     */
    private com.android.ex.chips.r _chipCountListener;

    public CompatibilityMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipCountListener(com.android.ex.chips.r listener) {
        _chipCountListener = listener;
    }

    /** Each recipient becomes a chip after those there. */
    public void addRecipientEntries(List<RecipientEntry> entries) {
        // Entries are appended in list order, so the chips end up in the same order as the list.
        for (RecipientEntry entry : entries) {
            appendRecipientEntry(entry);
        }
    }

    /**
     * Counts every DrawableRecipientChip span over the whole text, so an empty box gives 0.
     */
    public int getChipCount() {
        Editable text = getText();
        return text.getSpans(0, text.length(), DrawableRecipientChip.class).length;
    }
}
