/*
 * Event-bus subscriber that applies activity and conversation-layout events to a
 * MainContentLayout. Events that arrive before setLayoutReady are kept in a list guarded by
 * syncObject, then re-posted to the EventBus in arrival order once the layout is ready; after
 * that, each onEvent handles events directly. Conversation layout events are dispatched by type to
 * layout methods, and some write a result or consumed flag back into the event for the poster to
 * read. Lifecycle events drive create, pause, resume and destroy, tracking the last applied state
 * and the session bound at CREATE.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.View;

import com.ixnotec.balerion.events.QueuableEvent;
import com.ixnotec.balerion.events.activity.ActivityStateEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayout;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutLifecycleEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutLifecycleEvent$Type;
import com.ixnotec.balerion.ui.views.conversation.ConversationSession;
import com.ixnotec.balerion.util.Assertions;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

class MainContentLayout$EventHandler extends EventSubscriber {
    /**
     * Last lifecycle type applied; it starts as DESTROY, so a DESTROY that arrives before any
     * other lifecycle event is skipped as a repeat.
     */
    ConversationLayoutLifecycleEvent$Type _lifeState;
    /**
     * Session taken from the CREATE event; while it is set, lifecycle events naming a different
     * non-null session are ignored.
     */
    ConversationSession _scl;
    /**
     * Guarded by syncObject; once set it stays true, because unregister clears the queue but never
     * resets this flag.
     */
    private boolean layoutReady;
    final MainContentLayout mainContentLayout;
    private List<QueuableEvent> queue;
    private Object syncObject;

    MainContentLayout$EventHandler(final MainContentLayout mainContentLayout) {
        this.mainContentLayout = mainContentLayout;
        this._scl = null;
        this._lifeState = ConversationLayoutLifecycleEvent$Type.DESTROY;
        this.syncObject = new Object();
        this.queue = new ArrayList<QueuableEvent>();
        this.layoutReady = false;
    }

    // Holds events back until the layout is ready; returns true if the event was queued.
    private boolean queueDelayedEvents(final QueuableEvent queuableEvent) {
        boolean queued = false;
        synchronized (this.syncObject) {
            // The check and the add share one lock with setLayoutReady, so an event cannot enter
            // the queue after the queue has been drained.
            if (!this.layoutReady) {
                this.queue.add(queuableEvent);
                queued = true;
            }
        }
        return queued;
    }

    public void onEvent(final ActivityStateEvent activityStateEvent) {
        if (this.queueDelayedEvents(activityStateEvent)) {
            DebugLog.debug(this, "queuing configuration changed event: " + activityStateEvent);
            return;
        }
        final Configuration configuration = activityStateEvent.getConfiguration();
        // Only the orientation is taken from the configuration; an event without a configuration
        // does nothing once the layout is ready.
        if (configuration != null) {
            MainContentLayout._applyOrientation(this.mainContentLayout, configuration.orientation);
        }
    }

    public void onEvent(final ConversationLayoutEvent conversationLayoutEvent) {
        // Only delayable events wait for the layout; non-delayable ones are handled at once, even
        // before setLayoutReady.
        if (conversationLayoutEvent.isDelayable() && this.queueDelayedEvents(conversationLayoutEvent)) {
            DebugLog.debug(this, "queuing conversation layout event: " + conversationLayoutEvent);
        } else {
            DebugLog.debug(this, "ConversationLayoutEvent: " + conversationLayoutEvent.type.name());
            switch (conversationLayoutEvent.type) {
                case SHOW: {
                    final MainContentLayout$PageType page = conversationLayoutEvent.pageType;
                    DebugLog.debug(this, "show: " + page.name());
                    this.mainContentLayout.show(page, conversationLayoutEvent.target);
                    break;
                }
                case SWITCHMICBARHELPER: {
                    // With no microphone bar, the helper is neither switched nor told to show its
                    // elements.
                    if (this.mainContentLayout.getMicrophoneBar() != null) {
                        conversationLayoutEvent.micBarHelper.switchMicBar(this.mainContentLayout.getMicrophoneBar());
                        conversationLayoutEvent.micBarHelper.showMicrophoneElements();
                        break;
                    }
                    break;
                }
                case SWITCHTOCONVERSATIONPAGE: {
                    this.mainContentLayout.switchToConversationPage(conversationLayoutEvent.target);
                    break;
                }
                case SWITCHTOBROWSERPAGE: {
                    this.mainContentLayout.switchToDragonBrowser(conversationLayoutEvent.target, conversationLayoutEvent.url, conversationLayoutEvent.searchFieldText, conversationLayoutEvent.tabLabel, conversationLayoutEvent.clearReceiptOnExit, conversationLayoutEvent.fromCard);
                    break;
                }
                case SWITCHTOBROWSERPAGEFORURL: {
                    this.mainContentLayout.switchToDragonBrowserForUrl(conversationLayoutEvent.urlTarget, conversationLayoutEvent.urlValue, conversationLayoutEvent.urlSearchFieldText, conversationLayoutEvent.urlTabLabel, conversationLayoutEvent.url, conversationLayoutEvent.searchFieldText, conversationLayoutEvent.tabLabel, conversationLayoutEvent.clearReceiptOnExit, conversationLayoutEvent.fromCard);
                    break;
                }
                case ADJUSTDRAGONBROWSERMICBARBOTTOMMARGIN: {
                    this.mainContentLayout.adjustDragonBrowserMicBarBottomMargin(conversationLayoutEvent.micBarBottomMargin);
                    break;
                }
                case ADDVIEW: {
                    final Activity mainActivity = this.mainContentLayout.getMainActivity();
                    if (mainActivity != null) {
                        // The add goes through the activity's runOnUiThread so the view change
                        // happens on the UI thread; with no main activity set, the request is
                        // dropped.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainContentLayout$EventHandler.this.mainContentLayout.addView(conversationLayoutEvent.view);
                            }
                        });
                        break;
                    }
                    break;
                }
                case REMOVEVIEW: {
                    final Activity mainActivity = this.mainContentLayout.getMainActivity();
                    if (mainActivity != null) {
                        // Same UI-thread routing as ADDVIEW; without a main activity, the view is
                        // not removed.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainContentLayout$EventHandler.this.mainContentLayout.removeView(conversationLayoutEvent.view);
                            }
                        });
                        break;
                    }
                    break;
                }
                case DISMISSSOFTKEYBOARD: {
                    MainContentLayout._dismissSoftKeyboard(this.mainContentLayout);
                    break;
                }
                case HANDLEBACKBUTTON: {
                    // The main layout gets the first chance at the back press, and only when it
                    // declines does the conversation layout's onBackPressed decide. For example,
                    // if the layout returns false and a conversation layout returns true, the
                    // result is true; if there is no conversation layout, the result is false.
                    final boolean handleBackButton = this.mainContentLayout.handleBackButton(conversationLayoutEvent.callback, conversationLayoutEvent.extraProcessingType);
                    boolean back = handleBackButton;
                    if (!handleBackButton) {
                        back = handleBackButton;
                        if (MainContentLayout._getConversationLayout(this.mainContentLayout) != null) {
                            back = MainContentLayout._getConversationLayout(this.mainContentLayout).onBackPressed();
                        }
                    }
                    conversationLayoutEvent.result = back;
                    break;
                }
                case ISCURRENTPAGEBROWSER: {
                    // Query cases answer synchronously by writing result into the event, which the
                    // poster reads after posting.
                    conversationLayoutEvent.result = this.mainContentLayout.isCurrentPageBrowser();
                    break;
                }
                case ISBROWSERDERIVEDFROMCARD: {
                    conversationLayoutEvent.result = this.mainContentLayout.isBrowserDerivedFromCard();
                    break;
                }
                case TOUCHEVENT: {
                    final ConversationLayout conversationLayout = MainContentLayout._getConversationLayout(this.mainContentLayout);
                    if (conversationLayout != null) {
                        final GestureDetector flingListener = conversationLayout.getFlingListener();
                        if (flingListener != null) {
                            // consumed stays unchanged when there is no conversation layout
                            // or fling detector.
                            conversationLayoutEvent.consumed = flingListener.onTouchEvent(conversationLayoutEvent.motionEvent);
                            break;
                        }
                        break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void onEvent(final ConversationLayoutLifecycleEvent conversationLayoutLifecycleEvent) {
        if (this.queueDelayedEvents(conversationLayoutLifecycleEvent)) {
            DebugLog.debug(this, "queuing conversation layout lifecycle event: " + conversationLayoutLifecycleEvent);
        } else {
            DebugLog.debug(this, "ConversationLayoutLifecycleEvent: " + conversationLayoutLifecycleEvent.type.name());
            // A repeat of the last applied type is ignored; for example, two RESUME events in a
            // row call onResume once.
            if (conversationLayoutLifecycleEvent.type == this._lifeState) {
                return;
            }
            // The session filter applies only while a session is bound, so an event with a null
            // session, or any event before CREATE, passes.
            if (this._scl != null && conversationLayoutLifecycleEvent.session != null && conversationLayoutLifecycleEvent.session != this._scl) {
                DebugLog.warn(this, "this.scl=" + this._scl + " differs from event.scl=" + conversationLayoutLifecycleEvent.session + ". Event meant for an different conv. UI instance, ignoring.");
                return;
            }
            switch (conversationLayoutLifecycleEvent.type) {
                case PAUSE: {
                    this.mainContentLayout.onPause();
                    break;
                }
                case RESUME: {
                    this.mainContentLayout.onResume();
                    break;
                }
                case DESTROY: {
                    // Teardown order: unregister this event's session from the conversation
                    // layout, release that layout, then release the main layout and forget the
                    // bound session. A failed unregister is reported through Assertions.check.
                    if (MainContentLayout._getConversationLayout(this.mainContentLayout) != null) {
                        if (!MainContentLayout._getConversationLayout(this.mainContentLayout).unregisterSession(conversationLayoutLifecycleEvent.session)) {
                            Assertions.check(false, "ERR: Could not unregister scl=" + conversationLayoutLifecycleEvent.session);
                        }
                        MainContentLayout._getConversationLayout(this.mainContentLayout).release();
                    }
                    MainContentLayout._releaseLayout(this.mainContentLayout);
                    this._scl = null;
                    break;
                }
                case CREATE: {
                    // The activity and session are bound first, so later lifecycle events for
                    // another session are filtered out by the check above.
                    this.mainContentLayout.setMainActivity(conversationLayoutLifecycleEvent.activity);
                    this._scl = conversationLayoutLifecycleEvent.session;
                    final int backgroundColor = conversationLayoutLifecycleEvent.backgroundColor;
                    final ConversationLayout conversationLayout = MainContentLayout._getConversationLayout(this.mainContentLayout);
                    if (conversationLayout != null) {
                        conversationLayout.attachSession(this._scl);
                    }
                    final View backgroundView = MainContentLayout._getBackgroundView(this.mainContentLayout);
                    // The event's colour is applied only when the view has no background drawable
                    // yet, so an existing background is kept.
                    if (backgroundView != null && backgroundView.getBackground() == null) {
                        backgroundView.setBackgroundColor(backgroundColor);
                        break;
                    }
                    break;
                }
                default:
                    break;
            }
            // Every event that passes both filters is recorded here, including types that have no
            // case of their own.
            this._lifeState = conversationLayoutLifecycleEvent.type;
        }
    }

    /**
     * Marks the layout ready, then drains the queue oldest first, re-posting each event while
     * still holding syncObject. Because layoutReady is already true, re-posted events are not
     * queued a second time.
     */
    public void setLayoutReady() {
        synchronized (this.syncObject) {
            this.layoutReady = true;
            while (!this.queue.isEmpty()) {
                final QueuableEvent queuableEvent = this.queue.remove(0);
                DebugLog.debug(this, "dequeuing event: " + queuableEvent);
                EventBus.post(queuableEvent);
            }
        }
    }

    @Override
    public void unregister() {
        // Queued events are discarded without being posted, and the session is unbound before the
        // superclass unregisters.
        synchronized (this.syncObject) {
            this.queue.clear();
        }
        this._scl = null;
        super.unregister();
    }
}
