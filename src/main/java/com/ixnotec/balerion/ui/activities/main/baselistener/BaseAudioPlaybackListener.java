/*
 * An audio-playback listener whose callbacks only log the callback's name and ignore the request
 * and reason they receive. getListener creates one shared instance on its first call and returns
 * that same object on every later call.
 */
package com.ixnotec.balerion.ui.activities.main.baselistener;

import com.ixnotec.androidcore.base.components.audio.IAudioPlaybackListener;
import com.ixnotec.androidcore.base.components.audio.IAudioRequest;
import com.ixnotec.balerion.util.DebugLog;

public class BaseAudioPlaybackListener implements IAudioPlaybackListener {
    public static final String TAG = "NOTIMPLEMENTED ";

    private static BaseAudioPlaybackListener _baseAudioPlaybackListener;

    /**
     * The static field starts null, so only the first call builds an instance; later calls find it
     * set and return it unchanged.
     */
    public static BaseAudioPlaybackListener getListener() {
        if (_baseAudioPlaybackListener == null) {
            _baseAudioPlaybackListener = new BaseAudioPlaybackListener();
        }
        return _baseAudioPlaybackListener;
    }

    public void onRequestWillPlay(IAudioRequest audioRequest) {
        DebugLog.log(this, TAG + "onRequestWillPlay");
    }

    public void onRequestDidPlay(IAudioRequest audioRequest) {
        DebugLog.log(this, TAG + "onRequestDidPlay");
    }

    public void onRequestIgnored(IAudioRequest audioRequest, IAudioPlaybackListener.ReasonIgnored reasonIgnored) {
        DebugLog.log(this, TAG + "onRequestIgnored");
    }

    public void onRequestCancelled(IAudioRequest audioRequest, IAudioPlaybackListener.ReasonCanceled reasonCanceled) {
        DebugLog.log(this, TAG + "onRequestCancelled");
    }

    /**
     * Unlike the four other callbacks, this body is empty: energy-level updates write no log line,
     * and level and speech are dropped.
     */
    public void onEnergyLevelAvailable(IAudioRequest audioRequest, float level, boolean speech) {

    }
}
