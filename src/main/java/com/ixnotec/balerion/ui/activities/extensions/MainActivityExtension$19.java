/*
 * Implements TransactionListener by passing cancel and search requests straight to the owner, with
 * the query string handed on unchanged.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.TransactionListener;

class MainActivityExtension$19
	implements TransactionListener
{

	MainActivityExtension$19(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void cancelTransaction()
	{
		owner.cancelTransaction();
	}

	@Override
	public void performSearchTransaction(String query)
	{
		owner.performSearchTransaction(query);
	}

	final MainActivityExtension owner;
}
