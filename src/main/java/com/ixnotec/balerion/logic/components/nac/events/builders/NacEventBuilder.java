package com.ixnotec.balerion.logic.components.nac.events.builders;

/**
 * Reports that the conversation's logging session closed for inactivity; it is its own builder.
 */
public class NacEventBuilder {
    public NacEventBuilder build() {
        return this;
    }
}
