package com.ixnotec.balerion.ui.services;

/**
 * Runs one countdown for the screen, with an action at its end.
 */
public interface CountdownController {
    void cleanup();

    void startCountdown(int seconds, int intervalSeconds, Runnable onFinish);

    void stopCountDownAndRun();

    void stopCountdown();
}
