package com.ixnotec.balerion.util;

/**
 * Told when something it waits for is complete.
 */
public interface CompletionListener {
    void onComplete();
}
