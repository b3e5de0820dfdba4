/*
 * Captures one location-sharing update at construction: longitude, latitude, peer id, user name
 * and end time. When run, it posts them as a LocationShareEvent, which lets the owner's handler
 * deliver the update at a later point.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.views.conversation.LocationShareEvent;
import com.ixnotec.balerion.util.EventBus;

class MainActivityExtension$23$1
	implements Runnable
{

	MainActivityExtension$23$1(MainActivityExtension$23 service, Double longitude, Double latitude, String peer, String user, long time)
	{
		this.service = service;
		lon = longitude;
		lat = latitude;
		peerId = peer;
		userName = user;
		endTime = time;
	}

	@Override
	public void run()
	{
		EventBus.post(new LocationShareEvent(lon, lat, peerId, userName, endTime));
	}

	final MainActivityExtension$23 service;
	final Double lon;
	final Double lat;
	final String peerId;
	final String userName;
	final long endTime;
}
