package com.ixnotec.balerion.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

/**
 * The slides of a panel at the bottom of the screen: in from below, and out downwards.
 */
public final class PanelAnimations {
    private static final long DURATION_MILLIS = 300L;

    private PanelAnimations() {
    }

    public static Animation createShowAnimation(Context context, Interpolator interpolator) {
        return slide(1f, 0f, interpolator);
    }

    public static Animation createHideAnimation(Context context, Interpolator interpolator) {
        return slide(0f, 1f, interpolator);
    }

    /** A vertical slide between two offsets, in the panel's own heights. */
    private static Animation slide(float fromY, float toY, Interpolator interpolator) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION_MILLIS);
        animation.setInterpolator(interpolator);
        return animation;
    }
}
