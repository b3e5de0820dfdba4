/*
 * Reads launch intents and updates the extension's exit flags, its stored receipt-injection intent
 * and its lock-screen bypass.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.Intent;

import com.ixnotec.balerion.IntentUtils;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;

class MainActivityExtension$IntentHelper
{

    final MainActivityExtension extension;

    /**
     * The static dispatchers let the extension reach the private handlers; each handler does
     * nothing unless its intent check matches.
     */
    static void dispatchIsLsMap(MainActivityExtension$IntentHelper helper, Intent intent)
    {
        helper.handleIsLsMap(intent);
    }

    static void dispatchIsLsError(MainActivityExtension$IntentHelper helper, Intent intent)
    {
        helper.handleIsLsError(intent);
    }

    static void dispatchReceiptInjection(MainActivityExtension$IntentHelper helper, Intent intent)
    {
        helper.handleReceiptInjection(intent);
    }

    private void handleIsLsError(Intent intent)
    {
        if(IntentUtils.isLsError(intent))
        {
            boolean isUserInitiated = IntentUtils.isUserInitiated(intent);
            // Recording on resume is cancelled before the error is reported.
            MainActivityExtension.getExitFlags(extension).unset(ExitFlags$Flags.FLAG_RECORD_ON_RESUME);
            // The error is reported later through the extension's handler, not inside intent
            // handling.
            extension._handler.post(new MainActivityExtension$IntentHelper$LsErrorRunnable(this, isUserInitiated));
        }
    }

    private void handleIsLsMap(Intent intent)
    {
        if(IntentUtils.isLsMap(intent))
        {
            // The intent becomes the activity's current intent, and the map launch takes the place
            // of recording on resume.
            extension.parent().setIntent(intent);
            MainActivityExtension.getExitFlags(extension).set(ExitFlags$Flags.FLAG_LAUNCH_LS_MAP);
            MainActivityExtension.getExitFlags(extension).unset(ExitFlags$Flags.FLAG_RECORD_ON_RESUME);
        }
    }

    /**
     * Stores the intent when it carries a receipt injection and clears it otherwise, so an intent
     * without an injection removes any earlier one.
     */
    private void handleReceiptInjection(Intent intent)
    {
        if(IntentUtils.hasReceiptInjection(intent))
        {
            MainActivityExtension.setReceiptInjectionIntent(extension, intent);
            // Lock-screen bypass is only ever turned on here; an intent without the bypass request
            // leaves the bypass as it was.
            if(IntentUtils.shouldBypassLockScreen(intent))
            {
                extension.getUnlockScreenExtension().setLockScreenToBeBypassed(true);
                MainActivityExtension.setLockScreenBypassed(true);
            }
        } else
        {
            MainActivityExtension.setReceiptInjectionIntent(extension, null);
        }
    }

    MainActivityExtension$IntentHelper(MainActivityExtension extension)
    {
        this.extension = extension;
    }
}
