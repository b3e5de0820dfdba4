package com.ixnotec.balerion.ui.receipts.reminder;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnotec.balerion.ui.receipts.EditModeListener;
import com.ixnotec.balerion.ui.receipts.ReceiptListView;

/**
 * A list card of reminders, which may be edited in place; its wrapper listens for the editing.
 */
public abstract class ReminderReceiptListView extends ReceiptListView {
    protected EditModeListener editModeListener;

    public ReminderReceiptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditModeListener(EditModeListener editModeListener) {
        this.editModeListener = editModeListener;
    }
}
