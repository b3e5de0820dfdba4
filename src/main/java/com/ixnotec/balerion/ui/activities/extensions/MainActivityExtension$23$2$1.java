/*
 * Builds a location-sharing error message and hands it to the owner's handleLocationShareMessage;
 * the error task schedules it to run on the UI thread.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.os.Bundle;
import android.os.Message;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.util.ResourceUtil;

class MainActivityExtension$23$2$1
	implements Runnable
{

	MainActivityExtension$23$2$1(MainActivityExtension$23$2 errorTask)
	{
		task = errorTask;
	}

	@Override
	public void run()
	{
		Message message = new Message();
		message.what = 1;
		Bundle bundle = new Bundle();
		// A user-initiated failure gets the general error text and any other failure gets the
		// in-app error text; both are resolved against the owner's context.
		if(task.isUserInitiated)
			bundle.putString("body", ResourceUtil.getString(task.service.owner._context, StringResources.location_sharing_general_error_popup_message));
		else
			bundle.putString("body", ResourceUtil.getString(task.service.owner._context, StringResources.location_sharing_inapp_error_popup_message));
		message.setData(bundle);
		task.service.owner.handleLocationShareMessage(message);
	}

	final MainActivityExtension$23$2 task;
}
