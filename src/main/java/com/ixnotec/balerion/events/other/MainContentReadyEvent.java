package com.ixnotec.balerion.events.other;

/**
 * Posted sticky once the main content is laid out and takes events.
 */
public class MainContentReadyEvent {
}
