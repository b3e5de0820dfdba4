package com.ixnotec.balerion.events.phrasespotter;

/**
 * Asks the phrase spotter to report its state.
 */
public class PhraseSpotterStatusRequestBuilder extends PhraseSpotterRequestBase {
}
