package com.ixnotec.balerion.ui.util.cap;

/**
 * A card's button as the dialog sends it: its id, the name it is told by, what it does to the
 * card's offer, its icons and whether it starts enabled.
 */
public class CapButtonInfo implements IBalerionCapButton {
    public enum Role {
        ACCEPT,
        CANCEL,
        OTHER
    }

    private final String _id;
    private final String _name;
    private final Role _role;
    private final int _icon;
    private final int _disabledIcon;
    private final boolean _enabledByDefault;

    /** An enabled button without icons. */
    public CapButtonInfo(String id, String name) {
        this(id, name, Role.OTHER, -1, -1, true);
    }

    public CapButtonInfo(String id, String name, Role role, int icon, int disabledIcon, boolean enabledByDefault) {
        _id = id;
        _name = name;
        _role = role;
        _icon = icon;
        _disabledIcon = disabledIcon;
        _enabledByDefault = enabledByDefault;
    }

    @Override
    public String getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    @Override
    public int getIconResource(ButtonState state) {
        return state == ButtonState.Enabled ? _icon : _disabledIcon;
    }

    @Override
    public boolean isEnabledByDefault() {
        return _enabledByDefault;
    }

    @Override
    public boolean isCancel() {
        return _role == Role.CANCEL;
    }

    @Override
    public boolean isAccept() {
        return _role == Role.ACCEPT;
    }

    @Override
    public boolean isOther() {
        return _role == Role.OTHER;
    }
}
