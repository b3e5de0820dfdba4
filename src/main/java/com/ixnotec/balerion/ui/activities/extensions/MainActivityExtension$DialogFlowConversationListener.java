/*
 * Reacts to each DialogFlowConversationEvent from the dialog flow by switching on its type and
 * driving the main extension. It posts receipt, layout, analytics and TTS events to the EventBus,
 * and it moves the application between CONVERSATION and TABSEARCH states. Several branches read or
 * write state held by the extension: the current and previous domain, exit flags, the pending user
 * conversation and the preserve-conversation flag. The ONNEWDOMAIN branch relies on the current
 * domain still holding the old value until its last steps, because it compares the old domain with
 * the new one first.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.analytics.AnalyticsEventBuilder;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2TaskCompletedEvent;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2TaskCompletedEvent$MethodType;
import com.ixnotec.balerion.events.dialogflowrequests.TtsRequestEvent;
import com.ixnotec.balerion.events.sensorlog.resource.ISensorLogRequestEvent$LogEventType;
import com.ixnotec.balerion.events.sensorlog.resource.SensorLogEvent;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.receipts.ConversationListener;
import com.ixnotec.balerion.ui.receipts.DialogFlowConversationEvent;
import com.ixnotec.balerion.ui.receipts.DomainResource;
import com.ixnotec.balerion.ui.receipts.IDomainLaunchListener;
import com.ixnotec.balerion.ui.receipts.ReceiptBuilder;
import com.ixnotec.balerion.ui.receipts.tabsearch.TabSearchReceipt;
import com.ixnotec.balerion.ui.util.ViewUtils;
import com.ixnotec.balerion.ui.views.conversation.ClearType;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.Assertions;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.balerion.util.HandlerUtils;

/**
 * Receives conversation events through EventSubscriber and acts on the extension it was built
 * with; it keeps no state of its own.
 */
class MainActivityExtension$DialogFlowConversationListener extends EventSubscriber implements ConversationListener {

    /**
     * Owning extension; every branch reads or changes its state through it or through
     * MainActivityExtension's static accessors.
     */
    final MainActivityExtension extension;
    
    MainActivityExtension$DialogFlowConversationListener(MainActivityExtension extension) {
        super();
        this.extension = extension;
    }

    @Override
    public void onEvent(DialogFlowConversationEvent dialogFlowConversationEvent) {
        // Event types that have no case fall to default and are ignored.
        switch (dialogFlowConversationEvent.type) {
            default:
                break;
            // Clears the receipt items from the conversation view first, then asks the receipt
            // layer to drop its current receipt.
            case ONCLEARCURRENTRECEIPT:
                DebugLog.debug(extension, "onClearCurrentReceipt()");
                ConversationItem.clear(ClearType.RECEIPT);
                EventBus.post((new ReceiptBuilder()).clearCurrentReceipt().build());
                break;

            // Hides the keyboard and empties the conversation cache on every new conversation,
            // even when the visible conversation is preserved.
            case ONNEWCONVERSATION:
                DebugLog.debug(extension, "onNewConversation()");
                ViewUtils.hideKeyboard();
                MainActivityExtension.getConversationCache(extension).clear();
                // The flag is true only while ONCANCELDIALOG asked to keep the conversation; in
                // that case the view, welcome screen and start-of-session log are all left alone.
                if (!extension._preserveConversationOnNewConversation) {
                    MainActivityExtension.clearConversation(extension, true);
                    boolean addWelcomeMessageOrDashboard;
                    // Welcome content with a message or dashboard is requested for a hands-free
                    // launch or a start flagged FLAG_STARTED_VIA_WUW; any other launch passes
                    // false.
                    if (MainActivityExtension.isHandsFreeLaunch(extension) || MainActivityExtension.getExitFlags(extension).isSet(ExitFlags$Flags.FLAG_STARTED_VIA_WUW))
                        addWelcomeMessageOrDashboard = true;
                    else
                        addWelcomeMessageOrDashboard = false;
                    DebugLog.debug(this, (new StringBuilder("[onNewConversation] addWelcomeMessageOrDashboard: ")).append(addWelcomeMessageOrDashboard).toString());
                    String welcomeContent = extension._resourceManager.get().getWelcomeContent(addWelcomeMessageOrDashboard);
                    EventBus.post((new ConversationLayoutEventBuilder()).showWelcome(welcomeContent).build());
                    EventBus.post((new SensorLogEvent()).setEventType(ISensorLogRequestEvent$LogEventType.startOfSession).build());
                }
                // Processing returns to READY and the home-screen count goes up in both paths,
                // preserved or not.
                extension.changeProcessingState(DialogFlowExtension$ProcessingState.READY);
                extension.getMainActivity().getSystemHintsExtension().incrementHomeScreenCount();
                break;

            // On timeout the receipts are cleared, reset and closed in that order, but only if all
            // of the following hold: the app is not in tab search, a domain is current, and that
            // domain is neither "question" nor "stockprice".
            case ONDIALOGTIMEOUT:
                DebugLog.debug(extension, (new StringBuilder("onDialogTimeout() current domain:")).append(MainActivityExtension.getCurrentDomain(extension)).toString());
                if (MainActivityExtension.getApplicationState(extension) != ApplicationState.TABSEARCH && MainActivityExtension.getCurrentDomain(extension) != null && !"question".equals(MainActivityExtension.getCurrentDomain(extension)) && !"stockprice".equals(MainActivityExtension.getCurrentDomain(extension))) {
                    EventBus.post((new ReceiptBuilder()).clearCurrentReceipt().build());
                    EventBus.post((new ReceiptBuilder()).resetReceipts().build());
                    EventBus.post((new ReceiptBuilder()).closeReceipts().build());
                }
                break;

            // Works out whether the domain changed, decides whether tab search may be left, and
            // only then stores the new domain and its launch listener as current.
            case ONNEWDOMAIN:
            {
                DomainResource domainResource = dialogFlowConversationEvent.domainResource;
                DebugLog.debug(extension, (new StringBuilder("onNewDomainResource() domainFactory=")).append(domainResource).toString());
                String domain = null;
                IDomainLaunchListener domainLaunchListener;
                // without a domain resource the tab search may always be left
                boolean leaveTabSearch = true;
                boolean domainChanged;
                // Starting value for the case with no domain resource: any current domain counts
                // as a change, because the current domain will become null. For example, a current
                // domain of "weather" with a null resource gives true.
                if (MainActivityExtension.getCurrentDomain(extension) != null)
                    domainChanged = true;
                else
                    domainChanged = false;
                // A new domain always drops the remembered previous domain.
                MainActivityExtension.setPreviousDomain(extension, null);
                if (domainResource != null) {
                    domain = domainResource.getDomain();
                    domainLaunchListener = domainResource.getLaunchListener();
                    // A launch listener that keeps tab search stops the state switch below, even
                    // when the domain changed.
                    if (!domainLaunchListener.keepsTabSearch())
                        leaveTabSearch = true;
                    else
                        leaveTabSearch = false;
                    boolean hasDomain;
                    if (domain != null) {
                        hasDomain = true;
                    } else {
                        hasDomain = false;
                    }
                    // The resource is expected to carry a domain; if it carries none,
                    // domainChanged keeps its starting value.
                    Assertions.check(hasDomain);
                    if (domain != null) {
                        // Compared with the current domain before it is replaced. For example,
                        // "weather" followed by "weather" gives compareTo 0 and no change, while a
                        // null current domain followed by "weather" is a change.
                        if (MainActivityExtension.getCurrentDomain(extension) == null || MainActivityExtension.getCurrentDomain(extension).compareTo(domain) != 0)
                            domainChanged = true;
                        else
                            domainChanged = false;
                    }
                    // The feedback check is scheduled only when a domain resource arrived, using
                    // whether the dialog flow has conditional prompts and whether it is terminal.
                    MainActivityExtension.getFeedbackNotificationHelper(extension).scheduleCheck(false, extension.getDialogFlowExtension().hasConditionalPrompts(), extension.getDialogFlowExtension().isTerminal());
                } else {
                    domainLaunchListener = null;
                }
                // The layout is told the new domain even when it is null.
                EventBus.post((new ConversationLayoutEventBuilder()).setDomain(domain).build());
                // The turns held while the web results were shown join the conversation it returns to.
                if (MainActivityExtension.getApplicationState(extension) == ApplicationState.TABSEARCH && domainChanged && leaveTabSearch)
                    extension.changeApplicationState(ApplicationState.CONVERSATION, false, ClearType.NONE, MainActivityExtension.getPendingUserConversation(extension)::show);
                // The keyboard is hidden only on a real domain change, and this is decided from
                // the comparison above, before the current domain is overwritten.
                if (domainChanged)
                    ViewUtils.hideKeyboard();
                // Replaced only now, after every check that needs the old domain.
                MainActivityExtension.setCurrentDomain(extension, domain);
                MainActivityExtension.setDomainLaunchListener(extension, domainLaunchListener);
                break;
            }
            
            // Marks the analytics task start and records that the user interacted before the
            // action runs.
            case ONRECEIPTEVENT:
                DebugLog.debug(extension, (new StringBuilder("onReceiptEvent(")).append(dialogFlowConversationEvent.action).append(")").toString());
                AnalyticsV2TaskCompletedEvent.markStart();
                ConversationItem.setUserInteracted(true);
                // The action is handed to the extension's handler, so it runs in a later message
                // and not inside this event callback.
                extension._handler.post(new InvokeActionRunnable(this, dialogFlowConversationEvent));
                break;

            // Sets at most one TTS flag plus exactly one reset flag, which is picked in priority
            // order: reset on pause, then reset on stop, then do not reset.
            case ONRECEIPTCAUSINGEXIT:
                DebugLog.debug(extension, (new StringBuilder("onReceiptCausingExit() cancelTTS=")).append(dialogFlowConversationEvent.cancelTts).append(" resetConversationOnStop=").append(dialogFlowConversationEvent.resetConversationOnStop).append(" resetConversationOnPause=").append(dialogFlowConversationEvent.resetConversationOnPause).toString());
                // TTS is kept running across the exit only when the event did not ask to cancel
                // it.
                if (!dialogFlowConversationEvent.cancelTts)
                    MainActivityExtension.getExitFlags(extension).set(ExitFlags$Flags.FLAG_DO_NOT_CANCEL_TTS);
                if (dialogFlowConversationEvent.resetConversationOnPause)
                    MainActivityExtension.getExitFlags(extension).set(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION);
                else if (dialogFlowConversationEvent.resetConversationOnStop)
                    MainActivityExtension.getExitFlags(extension).set(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION_IF_TRANSITION_TO_ONSTOP);
                else
                    MainActivityExtension.getExitFlags(extension).set(ExitFlags$Flags.FLAG_DO_NOT_RESET);
                break;
            
            // Any button marks the analytics task start; only a cancel button also counts as
            // interaction, cancels the pending call and sends the cancel analytics.
            case ONRECEIPTBUTTON:
                DebugLog.debug(extension, (new StringBuilder("onReceiptButton()")).toString());
                AnalyticsV2TaskCompletedEvent.markStart();
                if (dialogFlowConversationEvent.button.isCancel()) {
                    ConversationItem.setUserInteracted(true);
                    // A pending call is cancelled and forgotten only when the receipt is a call
                    // receipt and a call is actually pending.
                    if (dialogFlowConversationEvent.receipt.isCall() && MainActivityExtension.getPendingCall(extension) != null) {
                        MainActivityExtension.getPendingCall(extension).cancel();
                        MainActivityExtension.setPendingCall(extension, null);
                    }
                    AnalyticsV2TaskCompletedEvent.setMethodType(AnalyticsV2TaskCompletedEvent$MethodType.button);
                    EventBus.post((new AnalyticsEventBuilder()).setName("cancel-button").build());
                }
                // The button is always invoked, cancel or not, after the cancel handling above.
                dialogFlowConversationEvent.receipt.invokeButton(dialogFlowConversationEvent.button, false);
                break;

            // Adds the receipt to the conversation layout as an item.
            case ONRECEIPT:
                DebugLog.debug(extension, "onReceiptDisplay()");
                EventBus.post((new ConversationLayoutEventBuilder()).addItem(dialogFlowConversationEvent.receipt).build());
                break;

            // Does nothing while conversation is disabled in settings.
            case ONCONVERSATION:
                DebugLog.debug(extension, "onConversation()");
                if (extension._settingsManager.get().isConversationEnabled()) {
                    // Queued messages on the main handler are removed before a conversation
                    // starts, so older scheduled work does not run after it.
                    HandlerUtils.removeAllMessages(MainActivityExtension.getMainHandler(extension));
                    // A conversation is started only from the CONVERSATION or TABSEARCH state; in
                    // any other state the event is dropped, though the queued messages were still
                    // removed.
                    if (MainActivityExtension.getApplicationState(extension) == ApplicationState.CONVERSATION || MainActivityExtension.getApplicationState(extension) == ApplicationState.TABSEARCH)
                        MainActivityExtension.startConversation(extension, dialogFlowConversationEvent.conversation);
                }
                break;

            // Opens tab search on a given URL, text and extras, and passes it the extension's
            // managers.
            case ONTABSEARCHMODEFROMURL:
            	// The current domain is saved as previous only when the URL did not come from
            	// inside tab search, so moving within tab search keeps the domain saved on entry.
            	if(!dialogFlowConversationEvent.fromTabSearch)
            		MainActivityExtension.setPreviousDomain(extension, MainActivityExtension.getCurrentDomain(extension));
            	 DebugLog.debug(extension, (new StringBuilder("onTabSearchMode()")).toString());
            	 extension.changeProcessingState(DialogFlowExtension$ProcessingState.READY);
                 EventBus.post((new ConversationLayoutEventBuilder()).showTabSearchFromUrl(dialogFlowConversationEvent.url, dialogFlowConversationEvent.text, dialogFlowConversationEvent.extras, dialogFlowConversationEvent.fromTabSearch, extension._backgroundJobRunnerManager.get(), extension._settingsManager.get(), extension._mediaManager.get(), extension._locationManager.get(), extension._deviceInfoManager.get()).build());
                 EventBus.post((new ConversationLayoutEventBuilder()).setTabSearchListener(MainActivityExtension.getTabSearchListener(extension)).build());
                 extension.changeApplicationState(ApplicationState.TABSEARCH);
                 MainActivityExtension.getFeedbackNotificationHelper(extension).determineIfShouldShow(true);
                 break;
                 
         	// Returns from tab search to conversation, then shows the pending user turns; the
         	// turns are shown even if the app was already in conversation.
         	case ONCONVERSATIONMODE:
         		DebugLog.debug(extension, (new StringBuilder("onConversationMode()")).toString());
         		if(MainActivityExtension.getApplicationState(extension) == ApplicationState.TABSEARCH)
         			extension.changeApplicationState(ApplicationState.CONVERSATION);
         		MainActivityExtension.getPendingUserConversation(extension).show();
         		 break;
         		 
             // Handles the result of a tab search request; success decides whether tab search is
             // shown or hidden.
             case ONTABSEARCHMODE:
                 DebugLog.debug(extension, (new StringBuilder("onTabSearchMode() success=")).append(dialogFlowConversationEvent.success).toString());
                 // The cast happens before the success check, so the receipt must be a
                 // TabSearchReceipt (or null) even on failure.
                 TabSearchReceipt tabsearchreceipt = (TabSearchReceipt)dialogFlowConversationEvent.receipt;
                 extension.changeProcessingState(DialogFlowExtension$ProcessingState.READY);
                 // On failure the app goes back to conversation if it was in tab search, and the
                 // tab search view is hidden.
                 if (!dialogFlowConversationEvent.success) {
                     if (MainActivityExtension.getApplicationState(extension) == ApplicationState.TABSEARCH)
                         extension.changeApplicationState(ApplicationState.CONVERSATION);
                     EventBus.post((new ConversationLayoutEventBuilder()).hideTabSearch().build());
                 } else {
                     // A receipt that keeps the previous domain moves the current domain into
                     // previous and clears current; otherwise previous is dropped.
                     if (tabsearchreceipt.keepsPreviousDomain()) {
                     	MainActivityExtension.setPreviousDomain(extension, MainActivityExtension.getCurrentDomain(extension));
                     	MainActivityExtension.setCurrentDomain(extension, null);
                     } else
                        MainActivityExtension.setPreviousDomain(extension, null);
             		// The receipt is attached to the extension's parent before the page-select
             		// listener that wraps it is posted.
             		tabsearchreceipt.attach(extension.parent());
                     EventBus.post((new ConversationLayoutEventBuilder()).showTabSearch(new TabSearchPageSelectListener(this, tabsearchreceipt), extension._backgroundJobRunnerManager.get(), extension._settingsManager.get(), extension._mediaManager.get(), extension._locationManager.get(), extension._deviceInfoManager.get()).build());
                     EventBus.post((new ConversationLayoutEventBuilder()).setTabSearchListener(MainActivityExtension.getTabSearchListener(extension)).build());
                     extension.changeApplicationState(ApplicationState.TABSEARCH);
                     MainActivityExtension.getFeedbackNotificationHelper(extension).determineIfShouldShow(true);
                 }
                 // Pending user turns are discarded after both success and failure.
                 MainActivityExtension.getPendingUserConversation(extension).clear();
                 break;
            // Sends the event's text to be spoken.
            case ONTTS:
            	EventBus.post((new TtsRequestEvent()).setText(dialogFlowConversationEvent.text).build());
            	 break;
             
            // Cancels the dialog, raising the preserve flag around the call when the event asks
            // for it.
            case ONCANCELDIALOG:
            	// The flag is true only for the duration of cancelDialog, so ONNEWCONVERSATION
            	// skips clearing only if it is reached during that call.
            	if(dialogFlowConversationEvent.preserveConversation)
            		extension._preserveConversationOnNewConversation = true;
            	extension.getDialogFlowExtension().cancelDialog(false);
            	if(dialogFlowConversationEvent.preserveConversation) {
            		extension._preserveConversationOnNewConversation = false;
            	}
            	break;
            	
            // Either schedules a feedback check now or decides at once whether the feedback
            // notification should show.
            case ONFEEDBACKNOTIFICATIONPANELHACK:
            	// Here both scheduling arguments are true, while ONNEWDOMAIN passes false and the
            	// conditional-prompts value.
            	if(dialogFlowConversationEvent.scheduleFeedbackCheck) {
            		MainActivityExtension.getFeedbackNotificationHelper(extension).scheduleCheck(true, true, extension.getDialogFlowExtension().isTerminal());
            	} else {
            		MainActivityExtension.getFeedbackNotificationHelper(extension).determineIfShouldShow(true);
            	}
            	break;
        }
    }
}
