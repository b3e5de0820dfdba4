/*
 * Logs the timeout and posts a STOP phrase spotter request on the event bus; it holds the helper
 * only to tag the log line.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

class PhraseSpotterHelper$TimeoutRunnable implements Runnable {
    final PhraseSpotterHelper helper;

    PhraseSpotterHelper$TimeoutRunnable(PhraseSpotterHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        DebugLog.debug(this.helper, "Phrase spotter stopped due to timeout: ");
        EventBus.post(new PhraseSpotterRequest().setType(IPSRequest$Type.STOP).build());
    }
}
