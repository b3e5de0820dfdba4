package com.ixnotec.balerion.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list whose touches a listener sees before the list decides to take them.
 */
public class BalerionListView extends ListView {
    public interface InterceptTouchListener {
        /** True takes the touch from the list's rows. */
        boolean onInterceptTouchEvent(MotionEvent event);
    }

    private InterceptTouchListener _interceptTouchListener;

    public BalerionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouchListener(InterceptTouchListener listener) {
        _interceptTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (_interceptTouchListener != null && _interceptTouchListener.onInterceptTouchEvent(event)) || super.onInterceptTouchEvent(event);
    }
}
