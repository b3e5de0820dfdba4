package com.ixnotec.balerion.ui.views.conversation;

import android.view.MotionEvent;
import android.view.View;

import com.ixnotec.balerion.events.QueuableEvent;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$OnPageSelectListener;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$PageType;
import com.ixnotec.balerion.ui.activities.main.MicrophoneBarHelper;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.services.TransactionListener;

/**
 * A request to the main content and its conversation layout, made with
 * ConversationLayoutEventBuilder. The receiver answers a query by setting result (or consumed for
 * a touch) while the event is posted, and the sender reads it back once post returns.
 */
public class ConversationLayoutEvent implements QueuableEvent {
    /**
     * What is asked. A request that is answered in place cannot wait for the layout to be ready.
     */
    public enum Type {
        SHOW(true),
        SWITCHMICBARHELPER(true),
        SWITCHTOCONVERSATIONPAGE(true),
        SWITCHTOBROWSERPAGE(true),
        SWITCHTOBROWSERPAGEFORURL(true),
        ADJUSTDRAGONBROWSERMICBARBOTTOMMARGIN(true),
        ADDVIEW(true),
        REMOVEVIEW(true),
        DISMISSSOFTKEYBOARD(true),
        SETBOTTOMOFFSET(true),
        HANDLEBACKBUTTON(false),
        ISCURRENTPAGEBROWSER(false),
        ISBROWSERDERIVEDFROMCARD(false),
        TOUCHEVENT(false),
        FORCEUPDATE(true),
        SETDOMAIN(true),
        SHOWWELCOME(true),
        WITHTEXT(true),
        ADDITEM(true),
        CLEAR(true),
        WITHSTATE(true),
        RECORDERCLICK(true),
        SHOWTABSEARCH(true),
        SHOWTABSEARCHFROMURL(true),
        HIDETABSEARCH(true),
        SETTABSEARCHLISTENER(true),
        RECEIPTINDIALOG(false),
        ISRECEIPTTERMINAL(false),
        ISRECEIPTDISPLAYED(false),
        GETCONVERSATIONSTATE(false),
        HINTTEXT(true),
        CLEARHINT(true),
        HELPREQUEST(true);

        final boolean delayable;

        Type(boolean delayable) {
            this.delayable = delayable;
        }
    }

    public Type type;
    public MainContentLayout$PageType pageType;
    public MicrophoneBarHelper micBarHelper;
    /** A listener told once when the page switched to is shown. */
    public MainContentLayout$OnPageSelectListener target;
    public String url;
    public String searchFieldText;
    public String tabLabel;
    public boolean clearReceiptOnExit;
    /** The browser page was opened from a card of the conversation. */
    public boolean fromCard;
    public MainContentLayout$OnPageSelectListener urlTarget;
    public String urlValue;
    public String urlSearchFieldText;
    public String urlTabLabel;
    public int micBarBottomMargin;
    public int bottomOffset;
    public View view;
    public Runnable callback;
    public MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE extraProcessingType;
    public MotionEvent motionEvent;
    public boolean result;
    public boolean consumed;
    /** The item added, the text shown, the domain set, what a clear takes away. */
    public ConversationItem item;
    public String text;
    public String domain;
    public ClearType clearType;
    public IConversationLayout.ConversationState conversationState;
    public LsMapData lsMapData;
    public TransactionListener tabSearchListener;

    public boolean isDelayable() {
        return type.delayable;
    }

    public boolean isBrowserDerived() {
        return result;
    }

    public boolean isReceiptInDialog() {
        return result;
    }

    public boolean isReceiptTerminal() {
        return result;
    }

    public boolean isReceiptDisplayed() {
        return result;
    }

    public IConversationLayout.ConversationState getConversationState() {
        return conversationState;
    }

    @Override
    public String toString() {
        return "ConversationLayoutEvent " + type;
    }
}
