package com.ixnotec.balerion.events.phrasespotter;

/**
 * The kind of phrase spotting a request is about: the user's enrolled voice, or the wake-up word
 * from any voice. STOP, on a start request, stops the spotter instead.
 */
public enum IPSRequest$Type {
    VOICE_BIOMETRICS,
    STANDARD,
    STOP
}
