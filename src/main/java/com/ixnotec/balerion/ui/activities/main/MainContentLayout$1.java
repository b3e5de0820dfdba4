/*
 * Runnable that, when run, passes its captured MainContentLayout to the layout's static
 * _runOnLayout method.
 */
package com.ixnotec.balerion.ui.activities.main;

class MainContentLayout$1 implements Runnable
{
    final MainContentLayout layout;

    MainContentLayout$1(final MainContentLayout layout) {
        this.layout = layout;
    }

    public void run() {
        MainContentLayout._runOnLayout(this.layout);
    }
}
