package com.ixnotec.balerion.events.dialogflow;

/**
 * The dialog flow's speech is over.
 */
public class DialogFlowTtsCompleteEvent {
}
