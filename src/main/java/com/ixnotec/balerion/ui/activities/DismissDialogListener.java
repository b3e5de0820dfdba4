/*
 * Dialog button handler that only dismisses its dialog and, unlike RemoveStockListener, changes no
 * stock state; it keeps the remove-request listener it was given.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.util.DialogUtils;

class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(SettingsActivity.PreferencesMyStocks.RemoveStockRequestListener o) {
		super();
		outer = o;
	}

	public void onClick(DialogInterface dialog, int which) {
		DialogUtils.dismiss(dialog);
	}

	final SettingsActivity.PreferencesMyStocks.RemoveStockRequestListener outer;
}
