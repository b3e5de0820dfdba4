package com.ixnotec.balerion.events.phrasespotter;

/**
 * How a screen woken by a phrase wants the spotter to listen: for the wake-up word from any
 * voice, or only from the user's enrolled voice.
 */
public enum IPSRequest$Mode {
    STANDARD,
    VOICE_BIOMETRICS
}
