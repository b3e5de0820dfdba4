package com.ixnotec.balerion.events.phrasespotter;

/**
 * The start request under its builder name.
 */
public class PhraseSpotterRequestBuilder extends PhraseSpotterRequest {
}
