/*
 * Background job that, when run, syncs the device contacts through ContactSync using the
 * application context of the extension's parent.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.util.background.BackgroundJob;
import com.ixnotec.unpublished.datasource.device.contact.ContactSync;

class MainActivityExtension$5 extends BackgroundJob {
    final MainActivityExtension extension;

    /**
     * The id and name go unchanged to BackgroundJob; the extension is kept only to reach its
     * parent when the job runs.
     */
    MainActivityExtension$5(MainActivityExtension extension, int id, String name) {
        super(id, name);
        this.extension = extension;
    }

    public void run() {
        ContactSync.sync(this.extension.parent().getApplicationContext());
    }
}
