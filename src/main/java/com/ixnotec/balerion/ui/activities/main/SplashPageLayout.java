/*
 * Relative layout that keeps a whole touch gesture for itself: it stops ancestors from
 * intercepting between press and release and consumes every event.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SplashPageLayout extends RelativeLayout {
    public SplashPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The request travels up the parent chain, so no ancestor, such as a scrolling
                // container, can take over the gesture once it starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            default:
                break;
        }

        super.onTouchEvent(event);
        // Returning true whatever the superclass returns keeps the rest of the gesture, including
        // ACTION_UP, coming here so the interception block is lifted.
        return true;
    }
}
