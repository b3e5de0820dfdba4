package com.ixnotec.balerion.ui.views.conversation;

/**
 * The shared location the map shows.
 */
public class LsMapData {
    private final LocationShareEvent _lsMap;

    public LsMapData(LocationShareEvent lsMap) {
        _lsMap = lsMap;
    }

    /** The peer whose location it is; null when none is shown. */
    public String getPeerId() {
        return _lsMap == null ? null : _lsMap.peerId;
    }
}
