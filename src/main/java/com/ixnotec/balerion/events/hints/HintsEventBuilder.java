package com.ixnotec.balerion.events.hints;

/**
 * Asks for the hint shown to be brought up to date; it is its own builder.
 */
public class HintsEventBuilder {
    public HintsEventBuilder build() {
        return this;
    }
}
