package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnotec.balerion.logic.orientation.OrientationState;
import com.ixnotec.balerion.util.tasks.TaskRunner;

import javax.inject.Provider;

/**
 * A card of the conversation: it binds the card's data (update) and may be wrapped in a
 * ReceiptButtonWrapperView that adds the card's action bar and sizes it to fit.
 */
public class ReceiptView extends ReceiptElementView {
    public enum SCROLL_MODE {
        NONE,
        SCROLLING
    }

    public enum UIStyle {
        CONVERSATION,
        DIALOG
    }

    /** The card's action bar shows. */
    protected boolean actionBarVisible;
    /** The card keeps its layout's own measure and layout instead of being sized to fit. */
    protected boolean useDefaultLayout;
    /** The most height the card may take; 0 for no limit. */
    protected int maxHeight;
    protected boolean showsContent = true;
    protected ReceiptAction item;
    protected ReceiptAction receiptDelegate;
    protected Provider<OrientationState> orientationProvider;
    /** Runs the card's work off the main thread. */
    protected Provider<TaskRunner> backgroundExecutor = TaskRunner::shared;
    private ReceiptView buttonWrapper;
    private boolean scrolling;
    private boolean inDialog;

    public ReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        orientationProvider = () -> new OrientationState(context);
    }

    /** Shows the card's data. */
    public void update(ReceiptAction action) {
        setItem(action);
        bindReceipt(action);
    }

    public void bindReceipt(ReceiptAction action) {
        refreshContent(action);
    }

    void setItem(ReceiptAction item) {
        this.item = item;
    }

    public void setReceiptDelegate(ReceiptAction receiptDelegate) {
        this.receiptDelegate = receiptDelegate;
    }

    public void clearReceipt() {
        receiptDelegate = null;
        item = null;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public SCROLL_MODE getScrollMode() {
        return scrolling ? SCROLL_MODE.SCROLLING : SCROLL_MODE.NONE;
    }

    public void setInDialog(boolean inDialog) {
        this.inDialog = inDialog;
    }

    public UIStyle getUIStyle() {
        return inDialog ? UIStyle.DIALOG : UIStyle.CONVERSATION;
    }

    /** A card shows the action bar of its buttons unless it says otherwise. */
    public boolean showsActionBar() {
        return true;
    }

    public boolean isWrapper() {
        return false;
    }

    public boolean isListLayout() {
        return false;
    }

    public boolean isDataChanged(ReceiptAction action) {
        return action != item;
    }

    public void hideButtons() {
    }

    public boolean canGoBack() {
        return false;
    }

    public void onStop() {
    }

    public void onHide() {
    }

    /** The card a wrapper holds; null for a card itself. */
    public ReceiptElementView getWrapped() {
        return null;
    }

    public void setWrapper(ReceiptView wrapper) {
        buttonWrapper = wrapper;
    }

    /** The wrapper that holds the card; null when none does. */
    public ReceiptView getButtonWrapper() {
        return buttonWrapper;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /** Lets go of the views the card made. */
    public void releaseViews() {
    }

    public void destroy() {
        clearReceipt();
        releaseViews();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int background = getDesignBackgroundResource();
        if (background != 0) {
            setBackgroundResource(background);
        }
    }

    /** The card's background drawable; 0 for none. */
    protected int getDesignBackgroundResource() {
        return 0;
    }

    /** The most height the card's design gives it; 0 for no limit. */
    protected int getDesignMaxHeight() {
        return 0;
    }

    protected String getLayoutTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int designMaxHeight = getDesignMaxHeight();
        if (designMaxHeight > 0) {
            maxHeight = designMaxHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Sets the size the card measured for itself. */
    protected void applyMeasuredSize(int widthMeasureSpec, int heightMeasureSpec, int height, int width) {
        setMeasuredDimension(width, height);
    }

    /** Lays the shown children one below the other, at their measured sizes. */
    protected void layoutContents(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }
}
