package com.ixnotec.balerion.ui.views.conversation;

/**
 * How much of the conversation a clear takes away: all of it, its cards only, or nothing.
 */
public enum ClearType {
    ALL,
    NONE,
    RECEIPT
}
