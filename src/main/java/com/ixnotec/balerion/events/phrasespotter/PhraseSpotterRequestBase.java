package com.ixnotec.balerion.events.phrasespotter;

/**
 * A request to the phrase spotter, posted on the EventBus. Each request is its own builder:
 * setType returns it, and build() hands it over for posting.
 */
public abstract class PhraseSpotterRequestBase {
    private IPSRequest$Type _type;

    public PhraseSpotterRequestBase setType(IPSRequest$Type type) {
        _type = type;
        return this;
    }

    public IPSRequest$Type getType() {
        return _type;
    }

    public PhraseSpotterRequestBase build() {
        return this;
    }
}
