/*
 * When the alarm dialog is dismissed, cancels the alarm through the owner's alarm manager and then
 * refreshes the alarm holder, storing the returned holder back in the owner. Of the alarm
 * listeners, only dismissal cancels the alarm.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.DialogInterface;
import android.util.Log;

import com.ixnotec.balerion.util.HandlerUtils;

class MainActivityExtension$29
	implements android.content.DialogInterface.OnDismissListener
{

	MainActivityExtension$29(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	public void onDismiss(DialogInterface dialoginterface)
	{
		Log.d("-=:I|I:=-=:I|I:=-=:I|I:=-=:I|I:=", "Alarm OnDismiss");
		owner._alarmManager.get().cancel();
		owner._alarmHolder = HandlerUtils.refresh(owner._alarmHolder);
	}

	final MainActivityExtension owner;
}
