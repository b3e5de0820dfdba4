package com.ixnotec.balerion.events.phrasespotter;

/**
 * Asks the phrase spotter to start spotting.
 */
public class PhraseSpotterRequest extends PhraseSpotterRequestBase {
}
