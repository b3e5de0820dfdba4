/*
 * Abstract receipt view that holds child receipt views in the LinearLayout found as main_list and
 * tracks which children respond to clicks. It reads its maximum heights for portrait and landscape
 * from dimension resources in the constructor. If a subclass calls
 * setScrollViewHeightAutomatically(true) before inflation finishes, onFinishInflate also looks up
 * the scroll view and adds a layout listener that manages its height. releaseViews undoes all of
 * this.
 */
package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;

public abstract class ReceiptListView extends ReceiptView {
    public LinearLayout mainLayout;
    protected ScrollView scrollView = null;

    /**
     * Read only in onFinishInflate, so changing it afterwards has no effect.
     */
    protected boolean scrollHeightAutomatic = false;

    public int maxHeight;
    public int maxHeightLandscape;

    /**
     * Holds only the views registered through addClickableView with both an action and a
     * highlight.
     */
    protected ArrayList<View> clickableViews = new ArrayList();
    public boolean clickEnabled = true;

    public ReceiptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxHeight = context.getResources().getDimensionPixelSize(DimenResources.receipt_max_dpi_height);
        this.maxHeightLandscape = context.getResources().getDimensionPixelSize(DimenResources.receipt_max_dpi_height_landscape);
    }

    /**
     * A view with both an action and a highlight is made clickable, given a ReceiptClickListener
     * and remembered. Otherwise it is made non-clickable and loses its listener. A null view is
     * ignored.
     */
    protected void addClickableView(View v, ReceiptAction action, String action_highlight) {
        if (v != null) {
            if (action_highlight != null && action != null) {
                clickableViews.add(v);
                v.setClickable(true);
                v.setOnClickListener(new ReceiptClickListener(this, action_highlight, action));
            } else {
                v.setClickable(false);
                v.setOnClickListener(null);
            }
        }
    }

    /**
     * Changes only the clickable flag of the registered views. Their listeners stay attached.
     */
    public void setClickEnabled(boolean enable) {
        DebugLog.log(this, "updateClick enable=" + enable);
        clickEnabled = enable;
        for (View v : clickableViews)
            v.setClickable(enable);
    }

    @Override
    public void releaseViews() {
        // Must run before mainLayout is set to null, because removeAllChildViews reads it.
        removeAllChildViews();
        mainLayout = null;
        scrollView = null;
        for (View v : clickableViews) {
            v.setClickable(false);
            v.setOnClickListener(null);
        }
        clickableViews.clear();
        super.releaseViews();
    }

    @Override
    public boolean isListLayout() {
        return true;
    }

    /**
     * Releases each ReceiptView child before detaching all children. It needs mainLayout, which
     * onFinishInflate sets.
     */
    protected void removeAllChildViews() {
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            View view = mainLayout.getChildAt(i);
            if (view instanceof ReceiptView) {
                ((ReceiptView)view).releaseViews();
            }
        }
        mainLayout.removeAllViews();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mainLayout = (LinearLayout) findViewById(IdResources.main_list);

        // Both the scroll view lookup and the layout listener happen only when automatic height
        // was requested before inflation.
        if (scrollHeightAutomatic) {
            scrollView = (ScrollView)findViewById(IdResources.scrollview);
            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightLayoutListener(this));
        }
    }

    protected void setScrollViewHeightAutomatically(boolean val) {
        scrollHeightAutomatic = val;
    }
}
