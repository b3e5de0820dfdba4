package com.ixnotec.balerion.events.dialogflow;

/**
 * The dialog server answered with nothing to do.
 */
public class DialogFlowNoopEvent {
}
