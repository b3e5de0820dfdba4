package com.ixnotec.balerion.ui.views.conversation;

import android.view.MotionEvent;
import android.view.View;

import com.ixnotec.balerion.ui.activities.main.MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$OnPageSelectListener;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$PageType;
import com.ixnotec.balerion.ui.activities.main.MicrophoneBarHelper;

/**
 * Builds a ConversationLayoutEvent: each method sets the type of the request and what it needs.
 */
public class ConversationLayoutEventBuilder {
    private final ConversationLayoutEvent _event = new ConversationLayoutEvent();

    public ConversationLayoutEventBuilder withType(ConversationLayoutEvent.Type type) {
        _event.type = type;
        return this;
    }

    public ConversationLayoutEventBuilder setType(ConversationLayoutEvent.Type type) {
        return withType(type);
    }

    public ConversationLayoutEventBuilder show(MainContentLayout$PageType pageType) {
        _event.pageType = pageType;
        return withType(ConversationLayoutEvent.Type.SHOW);
    }

    public ConversationLayoutEventBuilder switchMicBarHelper(MicrophoneBarHelper micBarHelper) {
        _event.micBarHelper = micBarHelper;
        return withType(ConversationLayoutEvent.Type.SWITCHMICBARHELPER);
    }

    public ConversationLayoutEventBuilder switchToConversationPage(MainContentLayout$OnPageSelectListener target) {
        _event.target = target;
        return withType(ConversationLayoutEvent.Type.SWITCHTOCONVERSATIONPAGE);
    }

    public ConversationLayoutEventBuilder switchToBrowserPage(MainContentLayout$OnPageSelectListener target, String url, String searchFieldText, String tabLabel, boolean clearReceiptOnExit, boolean fromCard) {
        _event.target = target;
        _event.url = url;
        _event.searchFieldText = searchFieldText;
        _event.tabLabel = tabLabel;
        _event.clearReceiptOnExit = clearReceiptOnExit;
        _event.flag = fromCard;
        return withType(ConversationLayoutEvent.Type.SWITCHTOBROWSERPAGE);
    }

    /**
     * Opens a page for urlValue, with the page of url (loaded when it is selected) before it.
     */
    public ConversationLayoutEventBuilder switchToBrowserPageForUrl(MainContentLayout$OnPageSelectListener urlTarget, String urlValue, String urlSearchFieldText, String urlTabLabel, String url, String searchFieldText, String tabLabel, boolean clearReceiptOnExit, boolean fromCard) {
        switchToBrowserPage(null, url, searchFieldText, tabLabel, clearReceiptOnExit, fromCard);
        _event.urlTarget = urlTarget;
        _event.urlValue = urlValue;
        _event.urlSearchFieldText = urlSearchFieldText;
        _event.urlTabLabel = urlTabLabel;
        return withType(ConversationLayoutEvent.Type.SWITCHTOBROWSERPAGEFORURL);
    }

    public ConversationLayoutEventBuilder adjustDragonBrowserMicBarBottomMargin(int margin) {
        _event.micBarBottomMargin = margin;
        return withType(ConversationLayoutEvent.Type.ADJUSTDRAGONBROWSERMICBARBOTTOMMARGIN);
    }

    public ConversationLayoutEventBuilder addView(View view) {
        _event.view = view;
        return withType(ConversationLayoutEvent.Type.ADDVIEW);
    }

    public ConversationLayoutEventBuilder removeView(View view) {
        _event.view = view;
        return withType(ConversationLayoutEvent.Type.REMOVEVIEW);
    }

    public ConversationLayoutEventBuilder dismissSoftKeyboard() {
        return withType(ConversationLayoutEvent.Type.DISMISSSOFTKEYBOARD);
    }

    public ConversationLayoutEventBuilder setBottomOffset(int bottomOffset) {
        _event.bottomOffset = bottomOffset;
        return withType(ConversationLayoutEvent.Type.SETBOTTOMOFFSET);
    }

    public ConversationLayoutEventBuilder handleBackButton(Runnable callback, MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE extraProcessingType) {
        _event.callback = callback;
        _event.extraProcessingType = extraProcessingType;
        return withType(ConversationLayoutEvent.Type.HANDLEBACKBUTTON);
    }

    public ConversationLayoutEventBuilder withTouch(View view, MotionEvent motionEvent) {
        _event.view = view;
        _event.motionEvent = motionEvent;
        return withType(ConversationLayoutEvent.Type.TOUCHEVENT);
    }

    public ConversationLayoutEvent build() {
        return _event;
    }
}
