/*
 * Reports network loss to the extension.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.other.NetworkStateEvent;
import com.ixnotec.balerion.util.EventSubscriber;

class MainActivityExtension$NetworkEventHandler extends EventSubscriber {

    final MainActivityExtension extension;

    MainActivityExtension$NetworkEventHandler(MainActivityExtension extension) {
        super();
        this.extension = extension;
    }

    public void onEvent(NetworkStateEvent networkStateEvent) {
        // Only disconnection is passed on; reconnection is ignored.
        if (!networkStateEvent.isConnected())
            extension.onNetworkDisconnected();
    }
    
}
