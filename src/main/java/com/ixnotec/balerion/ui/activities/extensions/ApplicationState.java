/*
 * Top-level screen modes of the main activity, which the wake-up and accuracy-check code switch
 * on.
 */
package com.ixnotec.balerion.ui.activities.extensions;

enum ApplicationState {
    CONVERSATION,
    HISTORY,
    TABSEARCH,
    LSMAP
}
