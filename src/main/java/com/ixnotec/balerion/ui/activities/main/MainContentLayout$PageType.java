package com.ixnotec.balerion.ui.activities.main;

/**
 * The kinds of page the main content shows.
 */
public enum MainContentLayout$PageType {
    SPLASH,
    CONVERSATION,
    LSMAP,
    BROWSER;
}
