/*
 * When the alarm dialog is cancelled, logs it and refreshes the owner's alarm holder, storing the
 * returned value; unlike on dismiss, the alarm itself is not cancelled here.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.DialogInterface;
import android.util.Log;

import com.ixnotec.balerion.util.HandlerUtils;

class MainActivityExtension$30
	implements android.content.DialogInterface.OnCancelListener
{

	MainActivityExtension$30(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	public void onCancel(DialogInterface dialoginterface)
	{
		Log.d("_-^-__-^-__-^-__-^-__-^-_", "Alarm OnCancel");
		owner._alarmHolder = HandlerUtils.refresh(owner._alarmHolder);
	}

	final MainActivityExtension owner;
}
