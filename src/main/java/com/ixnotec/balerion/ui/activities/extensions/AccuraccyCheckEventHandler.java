/*
 * Subscribes to dialog-flow events and forwards them to the helper returned by
 * MainActivityExtension.getFeedbackNotificationHelper, which runs any checks waiting on that
 * moment. TTS, speech and TTS-complete events all call the helper's onTtsFinished. A state event
 * calls onIdle only when the state is IDLE. No-op and ignored events do nothing.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.dialogflow.DialogFlowIgnoredEvent;
import com.ixnotec.balerion.events.dialogflow.DialogFlowNoopEvent;
import com.ixnotec.balerion.events.dialogflow.DialogFlowSpeechEvent;
import com.ixnotec.balerion.events.dialogflow.DialogFlowStateEvent;
import com.ixnotec.balerion.events.dialogflow.DialogFlowTtsCompleteEvent;
import com.ixnotec.balerion.events.dialogflow.DialogFlowTtsEvent;
import com.ixnotec.balerion.events.dialogflow.IDialogFlowStateEvent;
import com.ixnotec.balerion.util.EventSubscriber;

class AccuraccyCheckEventHandler extends EventSubscriber {
    final MainActivityExtension mainExtension;

    AccuraccyCheckEventHandler(MainActivityExtension mainActivityExtension) {
        this.mainExtension = mainActivityExtension;
    }

    public void onEvent(DialogFlowTtsEvent event) {
        MainActivityExtension.getFeedbackNotificationHelper(this.mainExtension).onTtsFinished();
    }

    /**
     * A speech event is treated the same as the end of TTS, so checks waiting for TTS to finish
     * also run when a speech event arrives.
     */
    public void onEvent(DialogFlowSpeechEvent event) {
        MainActivityExtension.getFeedbackNotificationHelper(this.mainExtension).onTtsFinished();
    }

    /**
     * Other states are ignored; only IDLE releases the idle queue.
     */
    public void onEvent(DialogFlowStateEvent event) {
        if (event.getState() == IDialogFlowStateEvent.State.IDLE) {
            MainActivityExtension.getFeedbackNotificationHelper(this.mainExtension).onIdle();
        }
    }

    /**
     * These event types are accepted but trigger no action.
     */
    public void onEvent(DialogFlowNoopEvent event) {
    }

    public void onEvent(DialogFlowIgnoredEvent event) {
    }

    public void onEvent(DialogFlowTtsCompleteEvent event) {
        MainActivityExtension.getFeedbackNotificationHelper(this.mainExtension).onTtsFinished();
    }
}
