/*
 * Hands the extension's pending receipt to the receipts manager, posts a default hints event, and
 * then clears the pending receipt.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.hints.HintsEventBuilder;
import com.ixnotec.balerion.util.EventBus;

class PendingReceiptRunnable implements Runnable
{
	final MainActivityExtension extension;

	PendingReceiptRunnable(MainActivityExtension extension)
	{
		this.extension  = extension;
	}

	@Override public void run()
	{
		extension._receiptsManager.get().addReceipt(extension.getPendingReceipt());
		EventBus.post(new HintsEventBuilder().build());
		// The clear comes last so the receipt is read before it is reset. A second run would pass
		// null to addReceipt.
		extension.setPendingReceipt(null);
	}
}
