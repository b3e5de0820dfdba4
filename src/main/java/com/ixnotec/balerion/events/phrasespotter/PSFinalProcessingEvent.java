package com.ixnotec.balerion.events.phrasespotter;

/**
 * Tells the voice-biometrics engine that the enrollment recordings are complete: it adapts its
 * model to them and answers with a PSAdaptElvisResponse.
 */
public class PSFinalProcessingEvent {
    public PSFinalProcessingEvent build() {
        return this;
    }
}
