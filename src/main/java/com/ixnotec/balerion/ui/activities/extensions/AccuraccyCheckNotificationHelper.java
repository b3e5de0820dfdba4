/*
 * Decides when to show the accuracy-check notification after a dialog-flow turn. scheduleCheck
 * queues a runnable on one of two FIFO lists, the idle queue or the TTS-finished queue. onIdle and
 * onTtsFinished drain those lists, and each queued runnable calls determineIfShouldShow(true).
 * That method asks through the event bus whether the receipt is terminal. If the turn qualifies,
 * it clears the conversation history and shows the notification when the setting allows it.
 * resetRunnables drops checks that have not run yet.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

import java.util.ArrayList;
import java.util.List;

class AccuraccyCheckNotificationHelper {
    /**
     * Checks to run the next time onIdle is called.
     */
    List<Runnable> onDialogFlowStateIdleQueue;
    List<Runnable> onTtsFinishedQueue;
    final MainActivityExtension mainExtension;

    AccuraccyCheckNotificationHelper(MainActivityExtension mainActivityExtension) {
        this.mainExtension = mainActivityExtension;
        this.onTtsFinishedQueue = new ArrayList();
        this.onDialogFlowStateIdleQueue = new ArrayList();
    }

    /**
     * Runs and removes queued checks in insertion order. The head is removed before it runs, so a
     * runnable that adds a check to this same queue has it run within this same drain.
     */
    final void onTtsFinished() {
        if (this.onTtsFinishedQueue != null) {
            while (!this.onTtsFinishedQueue.isEmpty()) {
                this.onTtsFinishedQueue.remove(0).run();
            }
        }
    }

    final void onIdle() {
        if (this.onDialogFlowStateIdleQueue != null) {
            while (!this.onDialogFlowStateIdleQueue.isEmpty()) {
                this.onDialogFlowStateIdleQueue.remove(0).run();
            }
        }
    }

    /**
     * Discards pending checks from both queues without running them.
     */
    void resetRunnables() {
        this.onDialogFlowStateIdleQueue.clear();
        this.onTtsFinishedQueue.clear();
    }

    /**
     * Queues a check only when isTerminal or force is true. Without a conditional prompt the check
     * waits for idle; with one it waits for TTS to finish. For example, force=false,
     * isTerminal=true, hasConditionalPrompt=true adds one TtsFinishedRunnable, and force=false,
     * isTerminal=false queues nothing.
     */
    void scheduleCheck(boolean force, boolean hasConditionalPrompt, boolean isTerminal) {
        DebugLog.debug(this, "force = " + force + " isTerminal=" + isTerminal + " hasConditionalPrompt=" + hasConditionalPrompt);
        if (isTerminal || force) {
            if (!hasConditionalPrompt) {
                this.onDialogFlowStateIdleQueue.add(new IdleRunnable(this));
            } else {
                this.onTtsFinishedQueue.add(new TtsFinishedRunnable(this));
            }
        }
    }

    void determineIfShouldShow(boolean force) {
        // The terminal flag is read from resp right after post, so the value used is whatever was
        // set on this event by the time post returns.
        ConversationLayoutEvent resp = new ConversationLayoutEventBuilder().setType(ConversationLayoutEvent.Type.ISRECEIPTTERMINAL).build();
        EventBus.post(resp);
        boolean isResponse = this.mainExtension.appState() == ApplicationState.TABSEARCH;
        // Any one of TABSEARCH state, force or a terminal receipt qualifies. Both queued runnables
        // pass force=true, so checks run from the queues always pass this step.
        isResponse = isResponse | force | resp.isReceiptTerminal();
        DebugLog.debug(this, "determineIfShouldShow appState=" + this.mainExtension.appState() + " force=" + force + " isResponse=" + isResponse + " _conversationDialogHistory.isEmpty()=" + MainActivityExtension.getConversationDialogHistory(this.mainExtension).isEmpty() + " _conversationDialogHistory.hasUserOrSystemItem()=" + MainActivityExtension.getConversationDialogHistory(this.mainExtension).hasUserOrSystemItem());
        // The history must be non-empty and contain a user or system item. It is cleared before
        // the settings check, so even with accuracy checks disabled the turn is consumed, and a
        // repeat call finds an empty history and shows nothing.
        if (isResponse && !MainActivityExtension.getConversationDialogHistory(this.mainExtension).isEmpty() && MainActivityExtension.getConversationDialogHistory(this.mainExtension).hasUserOrSystemItem()) {
            DebugLog.debug(this, MainActivityExtension.getConversationDialogHistory(this.mainExtension).toString());
            MainActivityExtension.getConversationDialogHistory(this.mainExtension).clear();
            if (this.mainExtension._settingsManager.get().isAccuracyCheckEnabled()) {
                MainActivityExtension.showAccuracyCheckNotification();
            }
        }
    }
}
