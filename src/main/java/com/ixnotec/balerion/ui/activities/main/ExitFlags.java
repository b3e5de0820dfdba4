package com.ixnotec.balerion.ui.activities.main;

import java.util.EnumSet;
import java.util.Set;

/**
 * The conditions noted for when the main screen is left, read when it comes back.
 */
public class ExitFlags {
    private final Set<ExitFlags$Flags> _flags = EnumSet.noneOf(ExitFlags$Flags.class);

    public synchronized void set(ExitFlags$Flags flag) {
        _flags.add(flag);
    }

    public synchronized void unset(ExitFlags$Flags flag) {
        _flags.remove(flag);
    }

    public synchronized boolean isSet(ExitFlags$Flags flag) {
        return _flags.contains(flag);
    }

    @Override
    public synchronized String toString() {
        return "ExitFlags " + _flags;
    }
}
