/*
 * A HintEventListener bound to one SystemHintsExtension, whose reference it keeps in extension; it
 * declares no methods in this class.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.hints.HintEventListener;

class SystemHintsExtensionHintListener implements HintEventListener {
    final SystemHintsExtension extension;

    SystemHintsExtensionHintListener(SystemHintsExtension extension) {
        this.extension = extension;
    }
}
