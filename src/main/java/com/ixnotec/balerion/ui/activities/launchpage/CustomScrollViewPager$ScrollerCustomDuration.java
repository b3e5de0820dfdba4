/*
 * Stretches or shrinks the duration of every five-argument startScroll by a settable factor,
 * leaving the rest of Scroller's behaviour unchanged.
 */
package com.ixnotec.balerion.ui.activities.launchpage;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class CustomScrollViewPager$ScrollerCustomDuration extends Scroller {
    /**
     * Defaults to 1.0, so scrolls keep their requested duration until setScrollDurationFactor is
     * called.
     */
    private double mScrollFactor = 1.0d;

    public CustomScrollViewPager$ScrollerCustomDuration(Context context) {
        super(context);
    }

    public CustomScrollViewPager$ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public CustomScrollViewPager$ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        this.mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated toward zero when cast to int: a duration of 250 ms with factor
        // 2.5 gives 625 ms, and with factor 0.3 gives 75 ms.
        super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.mScrollFactor));
    }
}
