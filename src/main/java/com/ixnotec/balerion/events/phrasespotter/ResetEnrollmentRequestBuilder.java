package com.ixnotec.balerion.events.phrasespotter;

/**
 * Asks the voice-biometrics engine to forget the enrolled voice.
 */
public class ResetEnrollmentRequestBuilder extends PhraseSpotterRequestBase {
}
