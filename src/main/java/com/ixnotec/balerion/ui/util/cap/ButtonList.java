package com.ixnotec.balerion.ui.util.cap;

import java.util.Iterator;
import java.util.List;

/**
 * The buttons of a card, in the order the dialog sends them; an inactive list shows none.
 */
public class ButtonList implements Iterable<IBalerionCapButton> {
    private final List<IBalerionCapButton> _list;
    private final boolean _active;

    public ButtonList(List<IBalerionCapButton> list, boolean active) {
        _list = list;
        _active = active;
    }

    public List<IBalerionCapButton> getList() {
        return _list;
    }

    public boolean isActive() {
        return _active;
    }

    @Override
    public Iterator<IBalerionCapButton> iterator() {
        return _list.iterator();
    }
}
