package com.ixnotec.balerion.events.dialogflow;

/**
 * The dialog server ignored the last request.
 */
public class DialogFlowIgnoredEvent {
}
