/*
 * Fills one ConversationLayoutEvent in place. Each request method writes its arguments into the
 * event held by the builder, then calls withType last, so the last request called decides the
 * type. A later request also leaves the fields of earlier ones set, so one builder should serve
 * one request. build hands out that same instance, so any call made on the builder afterwards
 * still changes the event already taken. The queries that have no method of their own
 * (ISCURRENTPAGEBROWSER, ISBROWSERDERIVEDFROMCARD, RECEIPTINDIALOG, ISRECEIPTTERMINAL,
 * ISRECEIPTDISPLAYED, GETCONVERSATIONSTATE) are built with withType alone.
 */
package com.ixnotec.balerion.ui.views.conversation;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.ixnotec.balerion.ui.activities.main.MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$OnPageSelectListener;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$PageType;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.media.MediaManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.main.MicrophoneBarHelper;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.services.TransactionListener;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

/**
 * Builds a ConversationLayoutEvent: each method sets the type of the request and what it needs.
 */
public class ConversationLayoutEventBuilder {
    /**
     * Created with the builder, so build never returns null. Its type stays null until a type is
     * set, and isDelayable reads type.delayable, so a type must be set before the event is posted.
     */
    private final ConversationLayoutEvent _event = new ConversationLayoutEvent();

    /**
     * Overwrites any type set before. Every request method ends here, which is why the type is
     * always the last thing written.
     */
    public ConversationLayoutEventBuilder withType(ConversationLayoutEvent.Type type) {
        _event.type = type;
        return this;
    }

    /**
     * Same as withType.
     */
    public ConversationLayoutEventBuilder setType(ConversationLayoutEvent.Type type) {
        return withType(type);
    }

    public ConversationLayoutEventBuilder show(MainContentLayout$PageType pageType) {
        // A null target means no listener is told when the page is shown.
        return show(pageType, null);
    }

    /** Shows the page of that type; the target, if any, is told as for a switch. */
    public ConversationLayoutEventBuilder show(MainContentLayout$PageType pageType, MainContentLayout$OnPageSelectListener target) {
        // target is the field that the page switches and showTabSearch also use; the type tells
        // the receiver which request it is.
        _event.pageType = pageType;
        _event.target = target;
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

    /**
     * SWITCHTOBROWSERPAGE is delayable, so this request may wait until the layout is ready.
     */
    public ConversationLayoutEventBuilder switchToBrowserPage(MainContentLayout$OnPageSelectListener target, String url, String searchFieldText, String tabLabel, boolean clearReceiptOnExit, boolean fromCard) {
        _event.target = target;
        _event.url = url;
        _event.searchFieldText = searchFieldText;
        _event.tabLabel = tabLabel;
        _event.clearReceiptOnExit = clearReceiptOnExit;
        _event.fromCard = fromCard;
        return withType(ConversationLayoutEvent.Type.SWITCHTOBROWSERPAGE);
    }

    /**
     * Opens a page for urlValue, with the page of url (loaded when it is selected) before it.
     */
    public ConversationLayoutEventBuilder switchToBrowserPageForUrl(MainContentLayout$OnPageSelectListener urlTarget, String urlValue, String urlSearchFieldText, String urlTabLabel, String url, String searchFieldText, String tabLabel, boolean clearReceiptOnExit, boolean fromCard) {
        // Fills the fields of the first page through switchToBrowserPage with a null target, so
        // only urlTarget carries a listener. That call sets the type to SWITCHTOBROWSERPAGE, so
        // the withType below must come last to turn it into SWITCHTOBROWSERPAGEFORURL.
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

    /**
     * view is shared by ADDVIEW, REMOVEVIEW and TOUCHEVENT.
     */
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

    /**
     * HANDLEBACKBUTTON is not delayable: it is answered while posted, and the answer is read from
     * result.
     */
    public ConversationLayoutEventBuilder handleBackButton(Runnable callback, MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE extraProcessingType) {
        _event.callback = callback;
        _event.extraProcessingType = extraProcessingType;
        return withType(ConversationLayoutEvent.Type.HANDLEBACKBUTTON);
    }

    /**
     * TOUCHEVENT is not delayable; whether the touch was taken is read from consumed, not from
     * result.
     */
    public ConversationLayoutEventBuilder withTouch(View view, MotionEvent motionEvent) {
        _event.view = view;
        _event.motionEvent = motionEvent;
        return withType(ConversationLayoutEvent.Type.TOUCHEVENT);
    }

    public ConversationLayoutEventBuilder forceUpdate() {
        return withType(ConversationLayoutEvent.Type.FORCEUPDATE);
    }

    public ConversationLayoutEventBuilder setDomain(String domain) {
        _event.domain = domain;
        return withType(ConversationLayoutEvent.Type.SETDOMAIN);
    }

    /** The conversation's opening words. */
    public ConversationLayoutEventBuilder showWelcome(String text) {
        // SHOWWELCOME, WITHTEXT and HINTTEXT all write the same text field, so only the type says
        // where the text goes.
        _event.text = text;
        return withType(ConversationLayoutEvent.Type.SHOWWELCOME);
    }

    /** A line of the system's in the conversation. */
    public ConversationLayoutEventBuilder withText(String text) {
        _event.text = text;
        return withType(ConversationLayoutEvent.Type.WITHTEXT);
    }

    public ConversationLayoutEventBuilder addItem(ConversationItem item) {
        _event.item = item;
        return withType(ConversationLayoutEvent.Type.ADDITEM);
    }

    public ConversationLayoutEventBuilder clear(ClearType clearType) {
        _event.clearType = clearType;
        return withType(ConversationLayoutEvent.Type.CLEAR);
    }

    /**
     * lsMapData may wrap a null LocationShareEvent, and then getPeerId gives null.
     */
    public ConversationLayoutEventBuilder withState(IConversationLayout.ConversationState state, LsMapData lsMapData) {
        _event.conversationState = state;
        _event.lsMapData = lsMapData;
        return withType(ConversationLayoutEvent.Type.WITHSTATE);
    }

    /** The user tapped the microphone. */
    public ConversationLayoutEventBuilder withRecorderClick() {
        return withType(ConversationLayoutEvent.Type.RECORDERCLICK);
    }

    /**
     * Opens the web results of a card on a browser page; the callback is told when the page
     * comes into view. The managers serve the page's content.
     */
    public ConversationLayoutEventBuilder showTabSearch(MainContentLayout$OnPageSelectListener callback, BackgroundJobRunnerManager backgroundJobRunnerManager, SettingsManager settingsManager, MediaManager mediaManager, LocationManager locationManager, DeviceInfoManager deviceInfoManager) {
        // Only the callback is stored, in target, the same field the page switches use.
        _event.target = callback;
        return withType(ConversationLayoutEvent.Type.SHOWTABSEARCH);
    }

    /** Opens url on a browser page, text in its search field. */
    public ConversationLayoutEventBuilder showTabSearchFromUrl(String url, String text, Bundle extras, boolean fromTabSearch, BackgroundJobRunnerManager backgroundJobRunnerManager, SettingsManager settingsManager, MediaManager mediaManager, LocationManager locationManager, DeviceInfoManager deviceInfoManager) {
        // Uses the same url and searchFieldText fields as switchToBrowserPage.
        _event.url = url;
        _event.searchFieldText = text;
        return withType(ConversationLayoutEvent.Type.SHOWTABSEARCHFROMURL);
    }

    public ConversationLayoutEventBuilder hideTabSearch() {
        return withType(ConversationLayoutEvent.Type.HIDETABSEARCH);
    }

    /** The listener that runs the searches asked for on the web results. */
    public ConversationLayoutEventBuilder setTabSearchListener(TransactionListener listener) {
        // The listener is stored for the receiver to install. Nothing here calls it.
        _event.tabSearchListener = listener;
        return withType(ConversationLayoutEvent.Type.SETTABSEARCHLISTENER);
    }

    /** A tip shown under the conversation. */
    public ConversationLayoutEventBuilder withHintText(String text) {
        _event.text = text;
        return withType(ConversationLayoutEvent.Type.HINTTEXT);
    }

    public ConversationLayoutEventBuilder clearHint() {
        return withType(ConversationLayoutEvent.Type.CLEARHINT);
    }

    /** The help is being shown: the tip gives way to it. */
    public ConversationLayoutEventBuilder withHelpRequest() {
        return withType(ConversationLayoutEvent.Type.HELPREQUEST);
    }

    /**
     * Returns the held event itself, not a copy.
     */
    public ConversationLayoutEvent build() {
        return _event;
    }
}
