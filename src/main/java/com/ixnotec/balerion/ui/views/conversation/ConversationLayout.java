/*
 * Keeps the conversation as a vertical column of item views inside the scroll view. Each view is
 * tagged with its ConversationItem so that clears and queries can read its type later.
 * attachSession registers the event subscriber and the layout service. unregisterSession undoes
 * both, but only for the attached session, and release undoes both and also drops the views. While
 * registered, layout events add items, clear them, store the domain, state and listener, and turn
 * tab-search requests into page switches; query events get their answer written back into the
 * event. _currentReceipt is the view the card queries and receipt events act on.
 */
package com.ixnotec.balerion.ui.views.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.receipts.DialogFlowConversationEvent;
import com.ixnotec.balerion.ui.receipts.ReceiptEvent;
import com.ixnotec.balerion.ui.services.ConversationLayoutService;
import com.ixnotec.balerion.ui.services.TransactionListener;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.unpublished.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation page's scrolling view: the turns of the user and of the system and the cards,
 * newest at the bottom. While a session is attached it takes the conversation layout events meant
 * for it and answers the questions about its cards; a fling forwarded to its fling listener
 * scrolls it.
 */
public class ConversationLayout extends ScrollView implements IConversationLayout, ConversationLayoutService {
    private final GestureDetector _flingListener;
    private final Events _events = new Events();
    private final LinearLayout _items;
    private ConversationSession _session;
    private ConversationState _state = ConversationState.CONVERSATION;
    private LsMapData _lsMapData;
    private String _domain;
    private TransactionListener _tabSearchListener;
    /** The view of the card shown last; null when none is. */
    private View _currentReceipt;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The detector only reacts to flings. It negates the vertical velocity, so a finger moving
        // up, which has a negative velocity, scrolls toward later items. The owner must feed it
        // touch events through getFlingListener.
        _flingListener = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                fling((int) -velocityY);
                return true;
            }
        });
        // Items measures each child against the full height; see that class. Items is the scroll
        // view's single child.
        _items = new Items(context);
        _items.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(8);
        _items.setPadding(padding, padding, padding, padding);
        addView(_items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Events reach this layout only after this call, because the subscriber is registered nowhere
     * else.
     */
    public void attachSession(ConversationSession session) {
        _session = session;
        _events.register();
        ServiceRegistry.register("IConversationLayoutService", this);
    }

    /**
     * Detaches the session if it is the attached one; false for any other.
     */
    public boolean unregisterSession(ConversationSession session) {
        // Sessions are compared by reference. Detaching a stale session therefore leaves the
        // current one registered.
        if (session != _session) {
            return false;
        }
        _session = null;
        _events.unregister();
        ServiceRegistry.unregister("IConversationLayoutService", this);
        return true;
    }

    /**
     * Detaches whatever session is attached, with no check. It also removes the items container
     * itself from the scroll view.
     */
    public void release() {
        _session = null;
        _events.unregister();
        ServiceRegistry.unregister("IConversationLayoutService", this);
        removeAllViews();
    }

    /**
     * Nothing in the conversation stands open to close, so the back button is left to the
     * activity.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String currentPeerId() {
        // A peer id is returned only while the state is LSMAP and map data came with the latest
        // WITHSTATE event. Otherwise the result is null.
        return _state == ConversationState.LSMAP && _lsMapData != null ? _lsMapData.getPeerId() : null;
    }

    public GestureDetector getFlingListener() {
        return _flingListener;
    }

    /**
     * Converts dp to pixels for the display density, dropping any fraction: dp(8) is 8 px at
     * density 1.0 and 21 px at 2.625.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A bubble for the item: the user's on the right, the system's and the cards on the left. A
     * card with a view of its own shows that, the width of the conversation.
     */
    private void add(ConversationItem item) {
        // Any hint shown is hidden as soon as an item arrives.
        clearHint();
        View card = item.getView();
        if (card != null) {
            // Android will not add a view that already has a parent, so a card still held
            // elsewhere is detached first.
            if (card.getParent() != null) {
                ((ViewGroup) card.getParent()).removeView(card);
            }
            // clear, CLOSERECEIPTS and ISRECEIPTTERMINAL cast this tag back to ConversationItem,
            // so every child added must carry one.
            card.setTag(item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(6);
            _items.addView(card, params);
            // Any item with its own view becomes the current card, whatever its type.
            _currentReceipt = card;
            // The scroll is posted so it runs after the new view is laid out. Called directly, the
            // scroll range would not yet include the new view.
            post(() -> fullScroll(FOCUS_DOWN));
            return;
        }
        TextView bubble = new TextView(getContext());
        bubble.setTag(item);
        bubble.setText(item.getText());
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
        // User items take the user colour, system items the system colour, and all others the card
        // colour. Only user items get the user text colour.
        int background = item.isUserItem() ? ColorResources.conversation_user_bubble
                : item.isSystemItem() ? ColorResources.conversation_system_bubble : ColorResources.conversation_receipt;
        bubble.setBackgroundColor(getResources().getColor(background, null));
        bubble.setTextColor(getResources().getColor(item.isUserItem() ? ColorResources.conversation_user_text
                : ColorResources.conversation_system_text, null));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = item.isUserItem() ? Gravity.END : Gravity.START;
        params.topMargin = dp(6);
        _items.addView(bubble, params);
        // A text bubble becomes the current card only when its type is RECEIPT, whereas an item's
        // own view always does.
        if (item.getType() == ConversationItem.Type.RECEIPT) {
            _currentReceipt = bubble;
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }

    /** A tip, shown under the conversation until it moves on. */
    private void showHint(String text) {
        // The hint is a sibling found through the parent, so the parent must hold a view with the
        // id conversation_hint.
        TextView hint = ((View) getParent()).findViewById(IdResources.conversation_hint);
        hint.setText(text);
        hint.setVisibility(VISIBLE);
    }

    private void clearHint() {
        // Does nothing when the layout has no parent or the parent holds no hint view.
        View hint = getParent() == null ? null : ((View) getParent()).findViewById(IdResources.conversation_hint);
        if (hint != null) {
            hint.setVisibility(GONE);
        }
    }

    private void clear(ClearType clearType) {
        // Views are collected first and removed after the loop, because removing them inside it
        // would shift the indices being walked.
        List<View> cleared = new ArrayList<>();
        for (int i = 0; i < _items.getChildCount(); i++) {
            View view = _items.getChildAt(i);
            // ALL takes every child and RECEIPT only children tagged with type RECEIPT. NONE
            // matches neither test and removes nothing.
            if (clearType == ClearType.ALL
                    || clearType == ClearType.RECEIPT && ((ConversationItem) view.getTag()).getType() == ConversationItem.Type.RECEIPT) {
                cleared.add(view);
            }
        }
        for (View view : cleared) {
            _items.removeView(view);
        }
        // When the current card was removed, the reference is dropped, so the card queries then
        // answer false.
        if (cleared.contains(_currentReceipt)) {
            _currentReceipt = null;
        }
    }

    /**
     * The items one below the other. Each is measured against the whole height shown, not what
     * is left below the items before it, so that a card may take up to the visible height.
     */
    private static final class Items extends LinearLayout {
        Items(Context context) {
            super(context);
        }

        @Override
        protected void measureChildWithMargins(View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec, int heightUsed) {
            // Passing 0 instead of heightUsed means the height taken by the items above is not
            // subtracted from what each child is offered.
            super.measureChildWithMargins(child, widthMeasureSpec, widthUsed, heightMeasureSpec, 0);
        }
    }

    /** Receives the events for the conversation while a session is attached. */
    private final class Events extends EventSubscriber {
        public void onEvent(ConversationLayoutEvent event) {
            // Events arrive here only between attachSession and either unregisterSession or
            // release.
            switch (event.type) {
                case SETBOTTOMOFFSET:
                    // Keeps the last of the conversation above a panel laid over the bottom.
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), event.bottomOffset);
                    break;
                case SHOWWELCOME:
                case WITHTEXT:
                    // A welcome event and a text event are handled the same way: each adds a
                    // system item with the event's text.
                    add(new ConversationItem(ConversationItem.Type.SYSTEM, event.text, true));
                    break;
                case ADDITEM:
                    add(event.item);
                    break;
                case CLEAR:
                    clear(event.clearType);
                    break;
                case SETDOMAIN:
                    _domain = event.domain;
                    break;
                case WITHSTATE:
                    // State and map data are replaced together. A WITHSTATE event without map data
                    // clears it, so currentPeerId then returns null.
                    _state = event.conversationState;
                    _lsMapData = event.lsMapData;
                    break;
                case FORCEUPDATE:
                    // requestLayout measures the views again and invalidate redraws them.
                    requestLayout();
                    invalidate();
                    break;
                case RECORDERCLICK:
                    // Jumps straight to the newest item, without posting the scroll.
                    fullScroll(FOCUS_DOWN);
                    break;
                case SHOWTABSEARCH:
                    // The page loads the card's results once the callback is told it is shown.
                    EventBus.post(new ConversationLayoutEventBuilder().switchToBrowserPage(event.target, "about:blank", "", "", true, false).build());
                    break;
                case SHOWTABSEARCHFROMURL:
                    EventBus.post(new ConversationLayoutEventBuilder().switchToBrowserPage(null, event.url, event.searchFieldText, event.searchFieldText, true, false).build());
                    break;
                case HIDETABSEARCH:
                    // Hiding the web results switches back to the conversation page.
                    EventBus.post(new ConversationLayoutEventBuilder().switchToConversationPage(null).build());
                    break;
                case SETTABSEARCHLISTENER:
                    _tabSearchListener = event.tabSearchListener;
                    break;
                case HINTTEXT:
                    showHint(event.text);
                    break;
                case CLEARHINT:
                // A help request hides the hint the same way CLEARHINT does.
                case HELPREQUEST:
                    clearHint();
                    break;
                case RECEIPTINDIALOG:
                    // A card that still takes input holds the dialog.
                    event.result = _currentReceipt != null && _currentReceipt.isEnabled();
                    break;
                // Query events carry their answer back in result. With no current card, each of
                // these queries answers false.
                case ISRECEIPTTERMINAL:
                    event.result = _currentReceipt != null && ((ConversationItem) _currentReceipt.getTag()).isFinal();
                    break;
                case ISRECEIPTDISPLAYED:
                    event.result = _currentReceipt != null;
                    break;
                case GETCONVERSATIONSTATE:
                    // Answers with the stored state, which is CONVERSATION until a WITHSTATE event
                    // sets another.
                    event.conversationState = _state;
                    break;
                default:
                    break;
            }
        }

        public void onEvent(ReceiptEvent event) {
            switch (event.type) {
                case CLEARCURRENTRECEIPT:
                    // Removes the current card's view from the conversation. RESETRECEIPTS, by
                    // contrast, only forgets the card and leaves it on screen.
                    _items.removeView(_currentReceipt);
                    _currentReceipt = null;
                    break;
                case RESETRECEIPTS:
                    _currentReceipt = null;
                    break;
                case CLOSERECEIPTS:
                    // Cards stay on screen but are disabled and shown at half opacity. Because
                    // they are disabled, RECEIPTINDIALOG answers false for the current card
                    // afterwards.
                    for (int i = 0; i < _items.getChildCount(); i++) {
                        View view = _items.getChildAt(i);
                        if (((ConversationItem) view.getTag()).getType() == ConversationItem.Type.RECEIPT) {
                            view.setEnabled(false);
                            view.setAlpha(0.5f);
                        }
                    }
                    break;
                case LINK:
                    // A link is turned into a dialog-flow event that switches to tab-search mode;
                    // it carries the link as its receipt and is marked successful.
                    DialogFlowConversationEvent page = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONTABSEARCHMODE);
                    page.receipt = event.link;
                    page.success = true;
                    EventBus.post(page);
                    break;
                default:
                    break;
            }
        }
    }
}
