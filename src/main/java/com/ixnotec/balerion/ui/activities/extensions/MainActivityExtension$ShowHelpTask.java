/*
 * Task that shows help, passing on whether it was requested by voice; it is run through the
 * activity task synchronizer.
 */
package com.ixnotec.balerion.ui.activities.extensions;

class MainActivityExtension$ShowHelpTask extends ActivityTask {

    boolean byVoice;
    final MainActivityExtension extension;

    MainActivityExtension$ShowHelpTask(MainActivityExtension extension, boolean byVoice) {
        super(extension);
        this.extension = extension;
        this.byVoice = byVoice;
    }

    @Override
    final public void _run() {
        MainActivityExtension.showHelp(extension, byVoice);
    }

}
