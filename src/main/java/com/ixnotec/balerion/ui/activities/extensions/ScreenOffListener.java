/*
 * Handles a screen-off event by logging it and forcing the extension's inactivity timeout at once
 * rather than waiting for it to expire.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.receipts.ReceiptListener;
import com.ixnotec.balerion.util.DebugLog;

class ScreenOffListener implements ReceiptListener
{
	final MainActivityExtension extension;

	ScreenOffListener(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public void onEvent()
	{
		DebugLog.debug(this, "screen off");
		extension.forceInactivityTimeout();
	}
}
