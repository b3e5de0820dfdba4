/*
 * Runnable that removes the remover's previous view from the activity's root layout when run.
 */
package com.ixnotec.balerion.ui.activities;

class ViewRemovalTask implements Runnable {

    final PreviewRemover remover;

    ViewRemovalTask(PreviewRemover remover) {
        this.remover = remover;
    }

    @Override
    public void run() {
        remover.activity._rootLayout.removeView(remover.previous);
    }
}
