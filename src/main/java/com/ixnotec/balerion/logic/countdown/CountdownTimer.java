package com.ixnotec.balerion.logic.countdown;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down whole seconds on the main thread, telling its tick listener (if any) the seconds
 * left at each interval, and runs its action when it reaches zero.
 */
public class CountdownTimer {
    public interface TickListener {
        void onTick(int secondsLeft);
    }

    private final Handler _handler = new Handler(Looper.getMainLooper());
    private final int _intervalSeconds;
    private final TickListener _tickListener;
    private final Runnable _onFinish;
    private int _secondsLeft;

    public CountdownTimer(int seconds, int intervalSeconds, TickListener tickListener, Runnable onFinish) {
        _secondsLeft = seconds;
        _intervalSeconds = Math.max(1, intervalSeconds);
        _tickListener = tickListener;
        _onFinish = onFinish;
    }

    public void start() {
        _handler.postDelayed(this::tick, Math.min(_intervalSeconds, _secondsLeft) * 1000L);
    }

    private void tick() {
        _secondsLeft = Math.max(0, _secondsLeft - _intervalSeconds);
        if (_secondsLeft == 0) {
            _onFinish.run();
            return;
        }
        if (_tickListener != null) {
            _tickListener.onTick(_secondsLeft);
        }
        start();
    }

    public void stop() {
        _handler.removeCallbacksAndMessages(null);
    }

    /** Ends the countdown at once and runs its action. */
    public void stopAndRun() {
        stop();
        _onFinish.run();
    }
}
