package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A card the user may edit in place: in edit mode its fields show their edit boxes with the
 * keyboard, and the card's edit-mode listener (its wrapper) is told when editing starts and ends.
 */
public class UserEditableReceiptView extends ReceiptView {
    private final ImeListener imeListener = new SoftKeyboard();
    private EditModeListener editModeListener;
    private Runnable onImeCloseRunnable;
    private boolean editMode;

    public UserEditableReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditModeListener(EditModeListener editModeListener) {
        this.editModeListener = editModeListener;
    }

    /** Shows and hides the keyboard for the card's fields. */
    public ImeListener getImeListener() {
        return imeListener;
    }

    /** Run each time the keyboard is hidden. */
    public void setOnImeCloseRunnable(Runnable runnable) {
        onImeCloseRunnable = runnable;
    }

    public boolean isEditing() {
        return editMode;
    }

    public boolean canEdit() {
        return isReceiptEditable(item);
    }

    /** A card with data may be edited; a card says for which data. */
    public boolean isReceiptEditable(ReceiptAction item) {
        return item != null;
    }

    /** Puts the card in edit mode; a card starts at its first field. */
    protected void startEditing() {
        setEditMode(true, null);
    }

    public void stopEditing() {
        if (editMode) {
            setEditMode(false, null);
        }
    }

    /** In edit mode the field given takes the focus and the keyboard; out of it the keyboard goes. */
    public void setEditMode(boolean enabled, ReceiptEditableTextView view) {
        editMode = enabled;
        if (view != null) {
            view.setImeListener(imeListener);
            if (enabled) {
                view.startEditing();
            }
        }
        if (!enabled) {
            imeListener.hideIme();
        }
        if (editModeListener != null) {
            editModeListener.onEditModeChanged(enabled);
        }
    }

    private final class SoftKeyboard implements ImeListener {
        private InputMethodManager inputMethodManager() {
            return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        @Override
        public void showIme(EditText editText) {
            inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }

        @Override
        public void hideIme() {
            inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
            if (onImeCloseRunnable != null) {
                onImeCloseRunnable.run();
            }
        }
    }
}
