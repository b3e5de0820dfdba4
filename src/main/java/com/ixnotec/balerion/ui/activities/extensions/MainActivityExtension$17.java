/*
 * Records a wuw change by raising the owner's _wuwChanged flag; this class only ever sets the flag
 * and never clears it.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.services.WuwChangeListener;

class MainActivityExtension$17
	implements WuwChangeListener
{

	MainActivityExtension$17(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void notifyWuwChanged()
	{
		owner._wuwChanged = true;
	}

	final MainActivityExtension owner;
}
