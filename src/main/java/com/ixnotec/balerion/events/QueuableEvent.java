package com.ixnotec.balerion.events;

/**
 * An event that a receiver may hold back and post again later, once it is ready for it.
 */
public interface QueuableEvent {
}
