/*
 * Stand-in for the maker's safe-reader library (it reads incoming messages aloud while driving):
 * an alert that the reader may read out. Types only: the app's own code implements them.
 */
package com.ixnotec.androidcore.components.safereader;

public interface ITriggerAlert extends Comparable<ITriggerAlert> {
}
