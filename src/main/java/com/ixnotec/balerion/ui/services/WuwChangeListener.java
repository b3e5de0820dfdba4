package com.ixnotec.balerion.ui.services;

/**
 * Told when the wake-up word changes.
 */
public interface WuwChangeListener {
    void notifyWuwChanged();
}
