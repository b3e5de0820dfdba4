/*
 * Wraps another receipt view and adds an action bar of image buttons built from the receipt's
 * button list. setWrapped must be called before update, destroy or layout can use the inner view;
 * update then refreshes the inner view and rebuilds the buttons through addButtons and
 * addCapButton. Enabling, disabling, clicking and listener changes all act on the action bar's
 * children or on buttonsById. Measurement fits the inner view into the space left after the action
 * bar. Scrolling, dialog, back, stop, hide, scroll mode and UI style calls are passed on to the
 * inner view when there is one.
 */
package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnotec.balerion.R;
import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.compatibility.ViewCompat;
import com.ixnotec.balerion.ui.receipts.reminder.ReminderReceiptListView;
import com.ixnotec.balerion.ui.util.cap.ButtonList;
import com.ixnotec.balerion.ui.util.cap.EditCapButton;
import com.ixnotec.balerion.ui.util.cap.IBalerionCapButton;
import com.ixnotec.balerion.ui.util.cap.LeftCapButton;
import com.ixnotec.balerion.util.Assertions;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.ResourceUtil;

import java.util.HashMap;
import java.util.Iterator;

public class ReceiptButtonWrapperView extends ReceiptView
{
	/**
	 * Set once onMeasure has squeezed the inner view; while it is set, originalHeight stays at the
	 * last unsqueezed height. update and onFinishInflate clear it.
	 */
	private boolean resized;
	ReceiptAction data;
    /**
     * The inner receipt view. It is set by setWrapped, and destroy sets it back to null.
     */
    ReceiptView wrapped;

    /**
     * Looked up in onFinishInflate, so any method that walks the buttons needs inflation to have
     * finished.
     */
    RelativeLayout actionBar;
    int actionbarHeight;

    /**
     * Maps each cap button id to its view, filled by addCapButton and read by setCapButtonEnabled.
     */
    HashMap<String, ActionBarButton> buttonsById = new HashMap<String, ActionBarButton>();

    private int originalHeight;

    /**
     * A single listener instance, so setWrapped, addCapButton and destroy all attach or detach the
     * same object.
     */
    final private EditModeListener editModeListener = new WrapperEditModeListener(this);

    DomainResource buttonsHolder;

    public ReceiptButtonWrapperView(final Context context, final AttributeSet attrs)
    {
        // The action bar starts visible, and its height is read once from the dimension resource
        // and used for every button's layout height.
        super(context, attrs);
        this.actionBarVisible = true;
        actionbarHeight = (int) ResourceUtil
                .getDimension(getContext(), DimenResources.receipt_actionbar_height);
        setContentDescription("ReceiptButtonWrapperView");
    }

    /**
     * Adds one button to the action bar and returns the id to pass to the next call. Left caps are
     * pinned to the left edge, get no id, and leave the index unchanged. Other caps chain from
     * right to left: with three of them, the first is aligned right and gets id 1, the second is
     * LEFT_OF 1 with id 2, and the third is LEFT_OF 2 with id 3.
     */
    private int addCapButton (final ActionBarButton actionButton, final int lastLeftButtonId)
    {
        int left_index = lastLeftButtonId;
        final IBalerionCapButton cap = actionButton.getCapButton();

        buttonsById.put(cap.getId(), actionButton);

        // A result of -1 means the cap has no enabled icon, so the button keeps its default image
        // and background.
        if (cap.getIconResource(IBalerionCapButton.ButtonState.Enabled) != -1) {
            final Drawable drawable = ResourceUtil.getDrawable(getContext(),
                    cap.getIconResource(IBalerionCapButton.ButtonState.Enabled));
            if (drawable != null)
            {
                DebugLog.debug(this, cap.getId() + "update background  ");
                actionButton.setImageDrawable(drawable);
                actionButton.setScaleType(ImageView.ScaleType.CENTER);
                actionButton.setBackgroundResource(R.drawable.actionbar_button_background);
            }
        }

        final int margin = (int) ResourceUtil.getDimension(getContext(), DimenResources.receipt_actionbar_button_margin);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, actionbarHeight);
        if (cap instanceof LeftCapButton)
        {
            DebugLog.debug(this, cap.getId() + " align parent left");
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        else
        {
            if (cap instanceof IBalerionCapButton)
            {
                if (lastLeftButtonId == 0)
                {
                    DebugLog.debug(this, cap.getId() + " align parent right");
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                else
                {
                    DebugLog.debug(this, cap.getId() + " left of");
                    layoutParams.addRule(RelativeLayout.LEFT_OF, lastLeftButtonId);
                    layoutParams.setMargins(0, 0, margin, 0);
                }
                // The id must be set before the next button is added, because that button's
                // LEFT_OF rule refers to it.
                actionButton.setId(++left_index);
                // An edit cap on an editable inner view also hooks the edit-mode listener, so edit
                // mode can reach this wrapper.
                if (cap instanceof EditCapButton && wrapped instanceof UserEditableReceiptView) {
                    ((UserEditableReceiptView) wrapped).setEditModeListener(editModeListener);
                }
            }
        }

        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionBar.addView(actionButton, layoutParams);
        int padding = (int) ResourceUtil.getDimension(getContext(), DimenResources.receipt_actionbar_button_padding);
        actionButton.setPadding(padding, 0, padding, 0);
        // The tag is the cap id, which clickButtonByTag matches against.
        actionButton.setTag(cap.getId());

        actionButton.setOnClickListener(new ButtonClickListener(this, cap));

        // Alpha and visibility are reset so that a button reused after being dimmed or hidden
        // starts out fully shown.
        ViewCompat.setAlpha(actionButton, 1.0f);
        actionButton.setVisibility(View.VISIBLE);
        boolean enabledByDefault = cap.isEnabledByDefault();
        if (!enabledByDefault)
        {
            disableButton(actionButton);
        }

        return left_index;
    }

    /**
     * Makes a button unclickable. If its cap has a disabled icon, that icon is shown on an empty
     * background; otherwise the button is dimmed to a quarter alpha.
     */
    private void disableButton(final ActionBarButton actionButton) {
        actionButton.setClickable(false);

        IBalerionCapButton capButton = actionButton.getCapButton();
        if (capButton != null) {
            final Drawable drawable = ResourceUtil.getDrawable(getContext(),
                    capButton.getIconResource(IBalerionCapButton.ButtonState.Disabled));
            if (drawable != null) {
                actionButton.setImageDrawable(drawable);
                actionButton.setBackgroundResource(R.drawable.empty);
            } else {
                ViewCompat.setAlpha(actionButton, .25f);
            }
        } else {
            ViewCompat.setAlpha(actionButton, .25f);
        }
    }

    /**
     * Disables buttons matching the specified criteria.
     * Use only on actionbar buttons.
     * @param cancel
     * @param accept
     * @param other
     */
    final void disableButtonsMatching (final boolean cancel, final boolean accept, final boolean other) {
        for (int i = 0; i < actionBar.getChildCount(); i++) {
            final View child = actionBar.getChildAt(i);
            if (child instanceof ActionBarButton) {
                boolean disableIt = true;
                final ActionBarButton actionButton = (ActionBarButton)child;
                IBalerionCapButton cap = actionButton.getCapButton();
                if (cancel && cap.isCancel()) {
                    disableIt = false;
                }
                if (accept && cap.isAccept()) {
                    disableIt = false;
                }
                if (other && cap.isOther()) {
                    disableIt = false;
                }
                if (disableIt) {
                    disableButton(actionButton);
                }
            }
        }
    }

    /**
     * Restores clickability and full alpha first, so the button is visible again even when there
     * is no enabled icon to reapply.
     */
    private void enableButton(final ActionBarButton actionButton) {
        IBalerionCapButton cap = actionButton.getCapButton();

        actionButton.setClickable(true);
        ViewCompat.setAlpha(actionButton, 1.0f);

        if (cap != null)
        {
            final Drawable drawable = ResourceUtil.getDrawable(getContext(),
                    cap.getIconResource(IBalerionCapButton.ButtonState.Enabled));
            if (drawable != null) {
                actionButton.setImageDrawable(drawable);
                actionButton.setBackgroundResource(R.drawable.actionbar_button_background);
            }
        }
    }

    /**
     * With captureAccept true, cancel and accept buttons keep their click listeners and all other
     * buttons lose theirs; with false, every button's listener is removed.
     */
    void updateClickListeners(final boolean captureAccept)
    {
        for (int i = 0; i < actionBar.getChildCount(); i++)
        {
            final View child = actionBar.getChildAt(i);
            if (child instanceof ActionBarButton)
            {
                final ActionBarButton actionButton = (ActionBarButton)child;
                IBalerionCapButton cap = actionButton.getCapButton();
                if (captureAccept && (cap.isCancel() || cap.isAccept())) {
                    // do nothing
                } else {
                    actionButton.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * INVISIBLE keeps each button's space in the layout, unlike GONE.
     */
    private void hideImageButtons()
    {
        for (int i = 0; i < actionBar.getChildCount(); i++)
        {
            final View aView = actionBar.getChildAt(i);
            if (aView instanceof ImageButton) // it is one of our action buttons
            {
                aView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Finalize the buttons by clearing their background color filters.  Should be called
     * from destroy()
     */
    private void finalizeButtons()
    {
        // Every ActionBarButton must have a background here, since its color filter is cleared
        // without a null check.
        int count = 0;
        for (int i = 0; i < actionBar.getChildCount(); i++)
        {
            final View aView = actionBar.getChildAt(i);
            if (aView instanceof ActionBarButton) // it is one of our action buttons
            {
                count += 1;
                aView.getBackground().clearColorFilter();
                aView.invalidate();
            }
        }
        DebugLog.debug(this, "finalizeButtons count=" + count);
    }

    /**
     * Removes every action bar click listener, through the false case of updateClickListeners.
     */
    private void resetClickListeners() {
        updateClickListeners(false);
    }

    @Override
    public void update(ReceiptAction actionItem)
    {
        DebugLog.debug(this, "update()");
        // A new item may need a fresh unsqueezed height, so the squeeze flag is cleared before the
        // inner view is updated and measured again.
        resized = false;
        data = actionItem;
        wrapped.update(data);
        // Buttons are rebuilt only when the inner view asks for an action bar.
        if (wrapped.showsActionBar()) {
            addButtons(actionItem);
        }
    }

    /**
     * Clicks only the first button whose tag equals the given cap id; if nothing matches, nothing
     * happens.
     */
    public void clickButtonByTag(final String buttonTag)
    {
        for (int i = 0; i < actionBar.getChildCount(); i++)
        {
            final View aView = actionBar.getChildAt(i);
            if (aView instanceof ImageButton &&
                    buttonTag.equals(aView.getTag()))
            {
                ((ImageButton)aView).performClick();
                break;
            }
        }
    }

    /**
     * Unknown cap names are ignored. setEnabled is paired with the icon and alpha changes made by
     * enableButton or disableButton.
     */
    public void setCapButtonEnabled(String capName, boolean enabled){
        ActionBarButton button = buttonsById.get(capName);
        if (button != null)
        {
            DebugLog.debug(this, "setCapButtonEnability enabled=" + enabled);
            button.setEnabled(enabled);
            if (enabled) {
                enableButton(button);
            } else {
                disableButton(button);
            }
        }
    }

    @Override
    public void setScrolling (boolean scrolling){
        super.setScrolling(scrolling);
        if (wrapped != null){
            wrapped.setScrolling(scrolling);
        }
    }

    /**
     * The bar is hidden first, so a missing, empty or inactive list returns with the bar hidden,
     * while any earlier buttons stay in the layout.
     */
    public void addButtons(final ReceiptAction actionItem)
    {
        actionBar.setVisibility(View.GONE);

        ButtonList buttons = actionItem.buttonsArray();
        if (buttons == null || buttons.getList().size() < 1 || !buttons.isActive())
        {
            return;
        }

        actionBar.removeAllViews();
        // Zero means no right-side button has been placed yet, so the first one aligns to the
        // right edge.
        int last_button = 0;

        final Iterator<IBalerionCapButton> it = buttons.iterator();
        while (it.hasNext())
        {
            IBalerionCapButton button = it.next();

            ActionBarButton actionButton = ActionBarButtonFactory.create(getContext());
            actionButton.setCapButton(button);
            last_button = addCapButton(actionButton, last_button);
        }

        // The bar is shown again only when setActionBarVisibility has not turned it off.
        if (actionBarVisible){
            actionBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isWrapper() {
        return true;
    }

    @Override
    public boolean isDataChanged(final ReceiptAction actionItem)
    {
        // When there is an inner view, its answer replaces the result from the superclass.
        boolean rv = super.isDataChanged(actionItem);
        if (wrapped != null)
        {
            rv = wrapped.isDataChanged(actionItem);
        }
        return rv;
    }

    @Override
    public void destroy()
    {
        // Listeners are detached before the inner view is destroyed, and finalizeButtons runs
        // while actionBar is still present. The inner view is destroyed before super and is
        // cleared only at the end.
        if (wrapped instanceof UserEditableReceiptView)
        {
            ((UserEditableReceiptView)wrapped).setEditModeListener(null);
        }
        if (wrapped instanceof ReminderReceiptListView)
        {
            ((ReminderReceiptListView)wrapped).setEditModeListener(null);
        }
        finalizeButtons();
        data = null;
        wrapped.destroy();
        super.destroy();
        wrapped = null;
    }

    @Override
    public void hideButtons()
    {
        hideImageButtons();
    }

    @Override
    public boolean canGoBack ()
    {
        return wrapped != null ? wrapped.canGoBack() : super.canGoBack();
    }

    @Override
    public void onStop ()
    {
        if (wrapped != null)
            wrapped.onStop();
    }

    RelativeLayout getActionBar()
    {
        return actionBar;
    }

    @Override
    protected int getDesignBackgroundResource()
    {
        return R.drawable.actionbar_background;
    }

    /**
     * Returns 0 while the action bar is hidden, otherwise its configured height.
     */
    public int getActionbarLayoutHeight()
    {
        int rTop = 0;
        if (actionBarVisible)
        {
            rTop = actionbarHeight;
        }
        return rTop;
    }

    /**
     * Adds the action bar height, when the bar is visible, to the orientation-dependent maximum
     * receipt height, choosing the portrait dimension when the orientation provider reports
     * portrait.
     */
    protected int getDesignMaxHeight()
    {
        int rHeight = 0;
        if (actionBarVisible)
        {
            rHeight = actionbarHeight;
        }

    	Context context = getContext();
    	int dpiHeight = DimenResources.receipt_max_dpi_height_landscape;
    	if (orientationProvider.get().isPortrait())
    	{
    		dpiHeight = DimenResources.receipt_max_dpi_height;
    	}
        rHeight = rHeight + (int)ResourceUtil.getDimension(context, dpiHeight);
        return rHeight;
    }

    @Override
    protected String getLayoutTag()
    {
        return "LAYOUTWRAPPER";
    }

    @Override
    public SCROLL_MODE getScrollMode() {
        SCROLL_MODE screenMode;
        if (wrapped != null)
        {
            screenMode = wrapped.getScrollMode();
        } else
        {
            screenMode = super.getScrollMode();
        }
        return screenMode;
    }

    @Override
    public UIStyle getUIStyle() {
        UIStyle curStyle;
        if (wrapped != null)
        {
            curStyle = wrapped.getUIStyle();
        } else
        {
            curStyle = super.getUIStyle();
        }
        return curStyle;
    }

    @Override
    public void onHide()
    {
        if (wrapped != null)
        {
            wrapped.onHide();
        }
    }

    @Override
    public ReceiptElementView getWrapped()
    {
        Log.d("wrapper", "Trying to access value");
        return wrapped;
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        actionBar = (RelativeLayout)this.findViewById(IdResources.actionBarLayout);
        originalHeight = 0;
        DebugLog.debug(this, "onFinishInflate()");
        resized = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // useDefaultLayout decides between the parent layout and layoutContents, and onMeasure
        // skips its own sizing under the same flag.
        if (useDefaultLayout)
        {
            super.onLayout(changed, l, t, r, b);
        }
        else
        {
            layoutContents(changed, l, t, r, b);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (useDefaultLayout)
        {
            return;
        }

        // The spec size is used as the available height, whatever the spec mode is.
        int maxReceiptHeight = MeasureSpec.getSize(heightMeasureSpec);
        int receiptWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Let the children decide their desired sizes...
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = 0;
        int heightToUse = 0;
        int actionBarHeight = 0;
        int receiptHeight = 0;
        int innerReceiptMaxHeight = -1;
        if (wrapped != null) // we have a receipt!!
        {
            measuredHeight = wrapped.getMeasuredHeight();
            // originalHeight keeps the first, unsqueezed height until update or onFinishInflate
            // clears resized.
            if (!resized)
            {
                originalHeight = measuredHeight;
                DebugLog.debug(this, "ButtonWrapper setting originalHeight :" + originalHeight);
            }

            // The smaller of the configured maxHeight and the available height is used, and
            // maxHeight counts only when it is positive.
            int maxReceiptDimension = (this.maxHeight > 0) ? this.maxHeight : maxReceiptHeight;
            if (maxReceiptDimension > maxReceiptHeight)
            {
                maxReceiptDimension = maxReceiptHeight;
            }

            int maxh = maxReceiptDimension;
            DebugLog.debug(this, "ButtonWrapper outer maxReceiptHeight:" + maxh);

            // If actionbar hasn't been constructed yet, don't do the first test
            if (actionBar != null)
            {
                // Example: 300 available, a 50px bar and an inner view wanting 400 give maxh 250,
                // so the inner view is measured again with AT_MOST 250 and the total becomes 300.
                actionBarHeight = actionBarVisible ? actionBar.getMeasuredHeight() : 0;
                maxh -= actionBarHeight;
                // Clamped so a bar taller than the available space gives the inner view zero
                // height rather than a negative one.
                if (maxh < 0)
                {
                    maxh = 0;
                }

                wrapped.setMaxHeight(maxh);

                innerReceiptMaxHeight = maxh;
                heightToUse = measuredHeight;

                DebugLog.debug(this, "Inner Receipt desires " + heightToUse + " area available is:" + maxh + " original height is:" + originalHeight);
                if (measuredHeight > maxh)
                {
                    resized = true;
                    DebugLog.debug(this, "Resized (squeeze) inner receipt height : " + maxh);
                    measuredHeight =  maxh;
                    wrapped.measure(
                            widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST));
                }
                else
                {
                    measuredHeight = heightToUse;
                }
            }

            receiptHeight = measuredHeight + actionBarHeight;
        }

        DebugLog.debug(this, "Receipt desires " + receiptHeight);

        // The final height is bounded by both the positive maxHeight and the positive available
        // height.
        if (this.maxHeight > 0) // limit height
        {
            DebugLog.debug(this, "Testing height based on max height. " + this.maxHeight);
            receiptHeight = Math.min(this.maxHeight, receiptHeight);
        }
        if (maxReceiptHeight > 0) // limit height based on what is visible
        {
            DebugLog.debug(this, "Testing height based on available height. " + maxReceiptHeight);
            receiptHeight = Math.min(maxReceiptHeight, receiptHeight);
        }

        if (innerReceiptMaxHeight != -1 && receiptHeight > innerReceiptMaxHeight + actionBarHeight)
        {
            // Re-set the maxHeight that we want the contents to fit in.
            // This second use is more restrictive - If the first allows for height of 100,
            // and actionbar is 50, then this limits contained height to 50.
            // This is only used when the inner component desires more height than is possible.
            // e.g. 200 desired, 150 available. First test inner wants 200, but is reset to 150.
            // Now, total height is 200, but we have a cap on contained height to avoid scroll.
            wrapped.setMaxHeight(receiptHeight - actionBarHeight);
        }

        DebugLog.debug(this, "Setting receipt height: " + receiptHeight);

        applyMeasuredSize(
                widthMeasureSpec,
                heightMeasureSpec,
                receiptHeight,
                receiptWidth);
    }

    /**
     * Only the flag changes on hide; rebuilding buttons later keeps the bar hidden until this is
     * called with true.
     */
    public void setActionBarVisibility(boolean visible) {
        actionBarVisible = visible;
        if (visible){
            actionBar.setVisibility(View.VISIBLE);
        }
        else{
            actionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInDialog (final boolean isInDialog)
    {
        // The inner view is told before the superclass.
        if (wrapped != null)
            wrapped.setInDialog(isInDialog);
        super.setInDialog(isInDialog);
    }

    @Override
    void setItem(ReceiptAction item)
    {
        // Unlike the other delegating methods, this one does not call the superclass; it stores
        // the item in the field directly.
        if (wrapped != null)
            wrapped.setItem(item);
        this.item = item;
    }

    public void setWrapped(ReceiptView inner)
    {
        Log.d("wrapper", "From this point forward, _contained is never null if view isn't null: " + inner);
        // Rejects a null inner view. Back-links it to this wrapper, attaches the edit-mode
        // listener for editable and reminder list views, and copies its showsContent flag.
        Assertions.assertTrue(inner != null);
        wrapped = inner;
        wrapped.setWrapper(this); //to have knowledge of its wrapper
        if (inner instanceof UserEditableReceiptView)
        {
            ((UserEditableReceiptView)inner).setEditModeListener(editModeListener);
        }
        if (inner instanceof ReminderReceiptListView)
        {
            ((ReminderReceiptListView)inner).setEditModeListener(editModeListener);
        }
        showsContent = inner.showsContent;
    }

    @Override
    public String toString()
    {
        StringBuilder rv = new StringBuilder();
        rv.append("(ReceiptButtonWrapper: ");
        rv.append("INNER=").append(wrapped);
        rv.append(" DATA=").append(data);
        rv.append(")");
        return rv.toString();
    }

}
