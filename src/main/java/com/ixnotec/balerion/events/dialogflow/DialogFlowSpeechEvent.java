package com.ixnotec.balerion.events.dialogflow;

/**
 * The dialog flow plays a speech of its answer.
 */
public class DialogFlowSpeechEvent {
}
