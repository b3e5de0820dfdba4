package com.ixnotec.balerion.ui.views.conversation;

import android.view.MotionEvent;
import android.view.View;

import com.ixnotec.balerion.events.QueuableEvent;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$OnPageSelectListener;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$PageType;
import com.ixnotec.balerion.ui.activities.main.MicrophoneBarHelper;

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
        TOUCHEVENT(false);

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
    public boolean flag;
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

    public boolean isDelayable() {
        return type.delayable;
    }

    public boolean isBrowserDerived() {
        return result;
    }

    @Override
    public String toString() {
        return "ConversationLayoutEvent " + type;
    }
}
