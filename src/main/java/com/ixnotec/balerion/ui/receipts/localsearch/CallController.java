package com.ixnotec.balerion.ui.receipts.localsearch;

/**
 * What a place of a local search card asks of its card: calls, navigation and going away.
 */
public interface CallController {
    /** Calls the number after the delay, in seconds; 0 calls now. */
    void dial(String phone, int delaySeconds);

    void cancelPendingCalls();

    /** The card goes from the conversation. */
    void dismiss();

    void navigate(String navigationUrl);
}
