package com.ixnotec.balerion.events.phrasespotter;

/**
 * Asks the phrase spotter to stop spotting.
 */
public class StopPhraseSpotterRequestBuilder extends PhraseSpotterRequestBase {
}
