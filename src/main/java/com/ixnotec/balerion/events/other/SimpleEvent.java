package com.ixnotec.balerion.events.other;

/**
 * An event that carries nothing but its kind.
 */
public class SimpleEvent {
}
