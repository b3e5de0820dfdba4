/*
 * A do-nothing audio-focus listener that only writes a debug line when onInit is called.
 * getListener creates one shared instance on its first call and returns that same object
 * afterwards.
 */
package com.ixnotec.balerion.ui.activities.main.baselistener;

import com.ixnotec.balerion.ui.activities.extensions.AudioFocusExtension$Listener;
import com.ixnotec.balerion.util.DebugLog;

public class BaseAudioFocusExtensionListener implements AudioFocusExtension$Listener {
    /**
     * Prefix for every log line of this listener, giving text such as "NOTIMPLEMENTED onInit".
     */
    public static final String TAG = "NOTIMPLEMENTED ";

    private static BaseAudioFocusExtensionListener _baseAudioFocusExtensionListener;

    public static BaseAudioFocusExtensionListener getListener() {
        if (_baseAudioFocusExtensionListener == null) {
            _baseAudioFocusExtensionListener = new BaseAudioFocusExtensionListener();
        }
        return _baseAudioFocusExtensionListener;
    }

    public void onInit() {
        DebugLog.log(this, TAG + "onInit");
    }
}
