package com.ixnotec.balerion.ui.util.cap;

/**
 * A button that stands at the left end of the action bar.
 */
public class LeftCapButton extends CapButtonInfo {
    public LeftCapButton(String id, String name, int icon) {
        super(id, name, Role.OTHER, icon, -1, true);
    }
}
