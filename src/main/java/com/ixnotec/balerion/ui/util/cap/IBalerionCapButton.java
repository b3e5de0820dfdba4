package com.ixnotec.balerion.ui.util.cap;

/**
 * A button a card offers in its action bar: its id is the command a tap sends back to the dialog.
 */
public interface IBalerionCapButton {
    enum ButtonState {
        Enabled,
        Disabled
    }

    String getId();

    /** The drawable shown in the state, or -1 for none. */
    int getIconResource(ButtonState state);

    boolean isEnabledByDefault();

    /** The button cancels what the card offers. */
    boolean isCancel();

    /** The button accepts what the card offers. */
    boolean isAccept();

    /** The button neither accepts nor cancels. */
    boolean isOther();
}
