/*
 * Click handler that makes a help page's back control act like the system back key by calling
 * onBackPressed on the page's activity.
 */
package com.ixnotec.balerion.ui.activities;

import android.view.View;
import android.view.View.OnClickListener;

class HelpPageBackListener implements OnClickListener {

    final Page page;

    HelpPageBackListener(Page page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.onBackPressed();
    }
}
