package com.ixnotec.balerion.ui.hints;

/**
 * Where and when a hint may be shown: the HintsManager runs its show runnable when it can run,
 * its hide runnable otherwise.
 */
public interface HintCondition {
    boolean canRun();

    Runnable getHideRunnable();

    Runnable getShowRunnable();
}
