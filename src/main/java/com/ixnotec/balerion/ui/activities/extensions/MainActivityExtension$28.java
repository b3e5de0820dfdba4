/*
 * Handles a click on the alarm view by logging it and replacing the owner's alarm holder with the
 * value HandlerUtils.refresh returns for it.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.util.Log;
import android.view.View;

import com.ixnotec.balerion.util.HandlerUtils;

class MainActivityExtension$28
	implements android.view.View.OnClickListener
{

	MainActivityExtension$28(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public void onClick(View view)
	{
		Log.d("~~^` ~~^` ~~^` ~~^` ~~^` ", "Alarm OnClick");
		owner._alarmHolder = HandlerUtils.refresh(owner._alarmHolder);
	}

	final MainActivityExtension owner;
}
