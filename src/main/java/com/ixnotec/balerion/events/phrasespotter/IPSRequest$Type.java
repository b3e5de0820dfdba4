package com.ixnotec.balerion.events.phrasespotter;

/**
 * The kind of phrase spotting a request is about: the user's enrolled voice, or the wake-up word
 * from any voice.
 */
public enum IPSRequest$Type {
    VOICE_BIOMETRICS,
    STANDARD
}
