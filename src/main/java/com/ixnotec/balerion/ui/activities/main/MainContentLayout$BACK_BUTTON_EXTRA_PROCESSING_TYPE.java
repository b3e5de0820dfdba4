/*
 * Two cases that choose when back-button extra processing runs.
 */
package com.ixnotec.balerion.ui.activities.main;

public enum MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE
{
    EXECUTE_IF_EXITING_BROWSER, 
    EXECUTE_IF_RETURNING_TO_CONVERSATION;
}
