package com.ixnotec.balerion.ui.activities.launchpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page changes take setScrollDurationFactor times their usual time. The pager
 * keeps its scroller in a private field; this one is put there in its place.
 */
public class CustomScrollViewPager extends ViewPager {
    final CustomScrollViewPager$ScrollerCustomDuration _scroller;

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        _scroller = new CustomScrollViewPager$ScrollerCustomDuration(context, new DecelerateInterpolator());
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, _scroller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setScrollDurationFactor(double factor) {
        _scroller.setScrollDurationFactor(factor);
    }
}
