/*
 * Supplies the owner's parent as the Context for services that need one, looking it up on each
 * call rather than capturing it at construction.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.Context;

import com.ixnotec.balerion.ui.services.ContextProvider;

class MainActivityExtension$16
	implements ContextProvider
{

	MainActivityExtension$16(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	public Context context()
	{
		return owner.parent();
	}

	final MainActivityExtension owner;
}
