package com.ixnotec.balerion.ui.views.conversation;

/**
 * The shared location the map shows.
 */
public class LsMapData {
    private final Object _lsMap;

    public LsMapData(Object lsMap) {
        _lsMap = lsMap;
    }
}
