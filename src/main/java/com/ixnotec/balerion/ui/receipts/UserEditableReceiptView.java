package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A card the user may edit in place: in edit mode its fields show their edit boxes with the
 * keyboard, and the card's edit-mode listener (its wrapper) is told when editing starts and ends.
 * A card with a launch action opens its data in another app when tapped.
 */
public class UserEditableReceiptView extends ReceiptView implements IDomainLaunchListener {
    private final ImeListener imeListener = new SoftKeyboard();
    private EditModeListener editModeListener;
    private Runnable onImeCloseRunnable;
    private boolean editMode;
    private boolean editingEnabled;
    private ReceiptLaunchAction launchAction;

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

    /** Sets up editing once the card's fields are inflated. */
    protected void initEditing() {
        editingEnabled = true;
    }

    /** Editing is set up and the dialog still waits on the card: its buttons are active. */
    public boolean isEditingEnabled() {
        return editingEnabled && item != null && item.buttonsArray() != null && item.buttonsArray().isActive();
    }

    /** Forgets the edit mode and launch action of the card bound before. */
    protected void resetState() {
        editMode = false;
        setLaunchAction(this, null);
    }

    protected void setLastReceiptItem(ReceiptAction item) {
        this.item = item;
    }

    /** A tap on the card has the listener launch the action; no action, no launch. */
    protected void setLaunchAction(IDomainLaunchListener listener, ReceiptLaunchAction action) {
        launchAction = action;
        setOnClickListener(action == null ? null : view -> listener.handleLaunch(LaunchType.TAP));
    }

    @Override
    public boolean handleLaunch(LaunchType launchType) {
        if (launchAction == null) {
            return false;
        }
        launchAction.launch();
        return true;
    }

    /** A card's domain leaves the web results. */
    @Override
    public boolean keepsTabSearch() {
        return false;
    }

    /** The id as a number; the default when there is none or it is no number. */
    protected static long parseId(String id, long defaultId) {
        try {
            return id == null ? defaultId : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return defaultId;
        }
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
