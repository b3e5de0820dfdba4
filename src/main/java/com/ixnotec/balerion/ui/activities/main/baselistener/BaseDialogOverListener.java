/*
 * A default dialog listener whose callbacks only log their own names. It is shared through one
 * instance that getListener creates on its first call.
 */
package com.ixnotec.balerion.ui.activities.main.baselistener;

import com.ixnotec.balerion.ui.activities.main.IDialogOverListener;
import com.ixnotec.balerion.util.DebugLog;

public class BaseDialogOverListener implements IDialogOverListener {
    public static final String TAG = "NOTIMPLEMENTED ";

    private static BaseDialogOverListener _baseDialogOverListener;

    public static BaseDialogOverListener getListener() {
        if (_baseDialogOverListener == null) {
            _baseDialogOverListener = new BaseDialogOverListener();
        }
        return _baseDialogOverListener;
    }


    @Override
    public boolean isInDialog() {
        DebugLog.log(this, TAG + "isInDialog");
        // After logging, it reports false every time, so any caller asking this listener sees no
        // dialog in progress.
        return false;
    }

    @Override
    public void onFinished() {
        DebugLog.log(this, TAG + "onFinished");
    }

    @Override
    public void onReady() {
        DebugLog.log(this, TAG + "onReady");
    }

    @Override
    public void onUtterance() {
        DebugLog.log(this, TAG + "onUtterance");
    }
}
