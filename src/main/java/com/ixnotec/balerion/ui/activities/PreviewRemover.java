package com.ixnotec.balerion.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once a page that is left has faded out, removes its view from the help screen's root layout;
 * the removal is posted, so it runs outside the animation's callback.
 */
class PreviewRemover extends AnimatorListenerAdapter {
    final HelpActivity activity;
    final View previous;

    PreviewRemover(HelpActivity activity, View previous) {
        this.activity = activity;
        this.previous = previous;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity._rootLayout.post(new ViewRemovalTask(this));
    }
}
