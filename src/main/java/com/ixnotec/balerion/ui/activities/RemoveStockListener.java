/*
 * Confirm handler for removing a stock: dismisses the dialog, drops the ticker from the shared
 * my-stocks set, redraws the list, marks the stocks dirty, then runs post-removal cleanup for that
 * ticker.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.util.DialogUtils;

class RemoveStockListener implements DialogInterface.OnClickListener {
	RemoveStockListener(SettingsActivity.PreferencesMyStocks.RemoveStockRequestListener o) {
		super();
		outer = o;
	}

	public void onClick(DialogInterface dialog, int which) {
		DialogUtils.dismiss(dialog);
		outer.stocks._myStocksSet.remove(outer.ticker);
		outer.stocks.displayStocks(outer.parent);
		outer.stocks._stockDirty = true;
		outer.stocks.cleanupAfterConfirmRemoveStock(outer.ticker);
	}

	final SettingsActivity.PreferencesMyStocks.RemoveStockRequestListener outer;
}
