package com.ixnotec.balerion.ui.util.cap;

/**
 * The button that puts an editable card in edit mode.
 */
public class EditCapButton extends CapButtonInfo {
    public EditCapButton(String id, String name, int icon) {
        super(id, name, Role.OTHER, icon, -1, true);
    }
}
