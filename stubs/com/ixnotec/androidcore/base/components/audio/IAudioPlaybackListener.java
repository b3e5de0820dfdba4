package com.ixnotec.androidcore.base.components.audio;

/**
 * Stand-in for the maker's audio component: told how a request to play audio goes.
 */
public interface IAudioPlaybackListener {
    enum ReasonIgnored {
        BUSY
    }

    enum ReasonCanceled {
        CANCEL_REQUESTED
    }

    void onRequestWillPlay(IAudioRequest audioRequest);

    void onRequestDidPlay(IAudioRequest audioRequest);

    void onRequestIgnored(IAudioRequest audioRequest, ReasonIgnored reasonIgnored);

    void onRequestCancelled(IAudioRequest audioRequest, ReasonCanceled reasonCanceled);

    void onEnergyLevelAvailable(IAudioRequest audioRequest, float level, boolean speech);
}
