package com.ixnotec.balerion.events.phrasespotter;

/**
 * Asks the voice-biometrics engine to take the next utterances as enrollment recordings, until
 * the final processing (PSFinalProcessingEvent).
 */
public class StartEnrollmentRequestBuilder extends PhraseSpotterRequestBase {
}
