package com.ixnotec.balerion.events.dialogflow;

/**
 * The dialog flow speaks a prompt.
 */
public class DialogFlowTtsEvent {
}
