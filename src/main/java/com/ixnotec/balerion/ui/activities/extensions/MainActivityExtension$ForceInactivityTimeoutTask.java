/*
 * Task that, after its delay, gives up the screen lock and turns off lock-screen bypass, both on
 * the unlock extension and in the static flag.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class MainActivityExtension$ForceInactivityTimeoutTask extends ActivityTask {

    long delay;
    final MainActivityExtension extension;
    
    MainActivityExtension$ForceInactivityTimeoutTask(MainActivityExtension extension, long delay) {
        super(extension);
        this.extension = extension;
        this.delay = delay;
    }

    @Override
    final public void _run() {
        extension.getUnlockScreenExtension().giveupScreenLock();
        extension.getUnlockScreenExtension().setLockScreenToBeBypassed(false);
        MainActivityExtension.setLockScreenBypassed(false);
    }

    /**
     * This task is not queued.
     */
    @Override
    boolean canBeQueued() {
        return false;
    }

    /**
     * Returns the delay given to the constructor.
     */
    @Override
    long getDelay() {
        return delay;
    }
}
