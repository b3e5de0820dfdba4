/*
 * Runnable that performs a click on the secondary button of the dialog returned by getDialog for
 * the helper's activity, so that button's own click handling runs.
 */
package com.ixnotec.balerion.ui.activities.locationsharing;

class LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2$1 implements Runnable
{
    final LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2 parent;
    
    LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2$1(final LSRequestSubscribePopupActivity$CustomPhraseSpottingHelper$2 parent) {
        this.parent = parent;
    }
    
    public void run() {
        LSRequestSubscribePopupActivity.getDialog(parent.helper.activity).secondaryButton().performClick();
    }
}
