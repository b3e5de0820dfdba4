/*
 * Sorts positioned button descriptors into right and left lists in the order given, ignoring
 * RECEIPT_ACTION ones. It then attaches the click and focus listeners and builds the action bar
 * buttons. When the element is a ReceiptButtonWrapperView, the listeners go on its wrapped inner
 * view and the buttons go into its action bar. Any other element gets the listeners itself and no
 * buttons. Each tagged button is recorded in buttonStates with its image and description
 * resources.
 */
package com.ixnotec.balerion.ui.receipts;

import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.R;
import com.ixnotec.balerion.ui.util.cap.CapButtonInfo;
import com.ixnotec.balerion.util.ButtonDescriptor;
import com.ixnotec.balerion.util.ButtonRecord;
import com.ixnotec.balerion.util.PositionedButtonDescriptor;
import com.ixnotec.balerion.util.ResourceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Builds the action-bar buttons and the click and focus listeners for one receipt element. The
 * parent view is held, so the listeners can be set again later.
 */
public class ReceiptTouchInterface {
    private ReceiptElementView view;
    /**
     * Kept in descriptor order. The first entry is pinned to the right edge and each later one
     * sits further left.
     */
    LinkedList<ButtonDescriptor<String, Integer, Integer, OnClickListener>> rightButtons;
    LinkedList<ButtonDescriptor<String, Integer, Integer, OnClickListener>> leftButtons;
    /**
     * Keyed by tag. A later button with a duplicate tag overwrites the earlier record, and
     * untagged buttons are not recorded.
     */
    HashMap<String, ButtonRecord<ImageButton, Integer, Integer>> buttonStates = new HashMap<String,ButtonRecord<ImageButton, Integer, Integer>>();
    public OnFocusChangeListener focusListener;
    public OnClickListener clickListener;


    /**
     * A null descriptor array gives no buttons, but a wrapper's action bar is still cleared.
     */
    public ReceiptTouchInterface(ReceiptElementView parent, OnClickListener clickL, OnFocusChangeListener focusL, PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener> [] descriptors) {
        this.view = parent;

        rightButtons = new LinkedList<ButtonDescriptor<String, Integer, Integer, OnClickListener>>();
        leftButtons = new LinkedList<ButtonDescriptor<String, Integer, Integer, OnClickListener>>();

        if (descriptors != null) {
            for (PositionedButtonDescriptor<BUTTON_POSITION_TYPE, String, Integer, Integer, OnClickListener> descriptor : descriptors) {
                // RECEIPT_ACTION matches no case, so those descriptors are skipped.
                switch (descriptor.positionType) {
                    case ALIGN_ACTIONBAR_RIGHT:
                        rightButtons.add(new ButtonDescriptor<String, Integer, Integer, OnClickListener>(
                                descriptor.tag,
                                descriptor.imageResource,
                                descriptor.descriptionResource,
                                descriptor.clickListener
                        ));
                        break;
                    case ALIGN_ACTIONBAR_LEFT:
                        leftButtons.add(new ButtonDescriptor<String, Integer, Integer, OnClickListener>(
                                descriptor.tag,
                                descriptor.imageResource,
                                descriptor.descriptionResource,
                                descriptor.clickListener
                        ));
                        break;
                }
            }
        }

        // Listeners are attached before the buttons are laid out.
        setFocusChangeListener(focusL);
        setClickListener(clickL);
        layoutActionBarButtons();
    }

    /**
     * Clears the action bar before adding buttons, so calling this again does not duplicate them.
     * Margin and padding come from dimension resources and are truncated to whole pixels.
     */
    private void layoutActionBarButtons() {
        if (view instanceof ReceiptButtonWrapperView) {
            int margin = (int)ResourceUtil.getDimension(view.getContext(), DimenResources.receipt_actionbar_button_margin);
            int padding = (int)ResourceUtil.getDimension(view.getContext(), DimenResources.receipt_actionbar_button_padding);

            RelativeLayout actionBar = ((ReceiptButtonWrapperView)view).getActionBar();
            actionBar.removeAllViews();

            // right-aligned buttons get ids counting down from 101, each placed left of the previous one
            int i = 101;
            for (ButtonDescriptor<String, Integer, Integer, OnClickListener> buttonInfo : rightButtons) {

                String tag = buttonInfo.tag;
                int imageResource = buttonInfo.imageResource;
                int descriptionResource = buttonInfo.descriptionResource;
                OnClickListener clickListener = buttonInfo.clickListener;

                ActionBarButton button = new ActionBarButton(actionBar.getContext());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                // For three right buttons, the ids are 101, 100 and 99. Id 101 is pinned right,
                // 100 is left of 101 and 99 is left of 100, so the list reads right to left. The
                // margin on each later button's right side makes the gap.
                if (i == 101) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.setMargins(0,0,0,0);
                }
                else {
                    // i + 1 is the id of the button placed just before this one.
                    params.addRule(RelativeLayout.LEFT_OF, i + 1);
                    params.setMargins(0,0,margin,0);
                }

                button.setLayoutParams(params);
                button.setId(i);
                button.setImageResource(imageResource);
                button.setBackgroundResource(R.drawable.actionbar_button_background);
                button.setPadding(padding,0,padding,0);

                // A button without a listener still appears but is disabled and gets no
                // CapButtonInfo.
                if (clickListener != null) {
                    button.setCapButton(new CapButtonInfo(tag, tag));
                    button.setOnClickListener(clickListener);
                }
                else {
                    button.setEnabled(false);
                }

                actionBar.addView(button);

                if (tag != null) {
                    buttonStates.put(tag, new ButtonRecord<ImageButton, Integer, Integer>(button, imageResource, descriptionResource));
                }

                // Moves to the next lower id, which the next button uses and which places it left
                // of this one.
                --i;
            }

            // left-aligned buttons get ids counting up from 200, each placed right of the previous one
            i = 200;
            // For three left buttons, the ids are 200, 201 and 202. Each button after the first
            // gets a left margin as the gap, so the list reads left to right.
            for (ButtonDescriptor<String, Integer, Integer, OnClickListener> buttonInfo : leftButtons) {

                String tag = buttonInfo.tag;
                int imageResource = buttonInfo.imageResource;
                int descriptionResource = buttonInfo.descriptionResource;
                OnClickListener clickListener = buttonInfo.clickListener;

                ActionBarButton button = new ActionBarButton(actionBar.getContext());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                // The first left button is pinned to the left edge with id 200. Later ones count
                // upward and sit right of id i - 1.
                if (i == 200) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.setMargins(0,0,0,0);
                }
                else {
                    params.addRule(RelativeLayout.RIGHT_OF, i - 1);
                    params.setMargins(margin,0,0,0);
                }

                button.setLayoutParams(params);
                button.setId(i);
                button.setImageResource(imageResource);
                button.setBackgroundResource(R.drawable.actionbar_button_background);
                button.setPadding(padding,0,padding,0);

                // Buttons on both sides follow the same rule: a listener gets a CapButtonInfo
                // built from the tag, and no listener leaves the button disabled.
                if (clickListener != null) {
                    button.setCapButton(new CapButtonInfo(tag, tag));
                    button.setOnClickListener(clickListener);
                }
                else {
                    button.setEnabled(false);
                }

                actionBar.addView(button);

                if (tag != null) {
                    buttonStates.put(tag, new ButtonRecord<ImageButton, Integer, Integer>(button, imageResource, descriptionResource));
                }

                // Moves to the next higher id, which the next button uses and which places it
                // right of this one.
                ++i;
            }
        }
    }
    /**
     * Can be called again later to replace the listener. A null listener removes it from the
     * target view.
     */
    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
        if (this.view instanceof ReceiptButtonWrapperView) {
            ((ReceiptButtonWrapperView)this.view).getWrapped().setOnClickListener(clickListener);
        }
        else {
            this.view.setOnClickListener(clickListener);
        }
    }

    /**
     * Uses the same target as setClickListener: the wrapped inner view for a wrapper, or the
     * element itself otherwise.
     */
    public void setFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
        if (this.view instanceof ReceiptButtonWrapperView) {
            ((ReceiptButtonWrapperView)this.view).getWrapped().setOnFocusChangeListener(focusListener);
        }
        else {
            this.view.setOnFocusChangeListener(focusListener);
        }
    }

    /**
     * The constructor places only the two action bar positions. RECEIPT_ACTION descriptors get no
     * button.
     */
    public enum BUTTON_POSITION_TYPE {
        ALIGN_ACTIONBAR_LEFT,
        ALIGN_ACTIONBAR_RIGHT,
        RECEIPT_ACTION
    }
}
