/*
 * Implements HintStateListener and holds the SystemHintsExtension passed to its constructor,
 * declaring no methods of its own here.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.hints.HintStateListener;

class SystemHintsExtensionHintStateListener implements HintStateListener {
    final SystemHintsExtension extension;

    SystemHintsExtensionHintStateListener(SystemHintsExtension extension) {
        this.extension = extension;
    }
}
