package com.ixnotec.balerion.ui;

/**
 * Counts the app's activities in use.
 */
public class ActivityReferenceCountManager {
}
