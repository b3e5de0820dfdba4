/*
 * Opens the location-sharing map at a given position when run. It logs an analytics event naming
 * the app state it was launched from, cancels the current dialog turn, switches to LSMAP and posts
 * the position as a LocationShareEvent.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.ui.views.conversation.LocationShareEvent;
import com.ixnotec.balerion.util.EventBus;

class MainActivityExtension$27
	implements Runnable
{

	MainActivityExtension$27(MainActivityExtension mainactivityextension, Double longitude, Double latitude, String peer, String user, long time)
	{
		owner = mainactivityextension;
		lon = longitude;
		lat = latitude;
		peerId = peer;
		userName = user;
		endTime = time;
	}

	@Override
	public void run()
	{
		// The state name is read before the switch below, so the event records the previous state
		// rather than LSMAP.
		AnalyticsLogger.logEvent("location_sharing_map_launched", IAnalyticsEvent$LoggingType.EVENT, new String[] {
			"from_app_state", owner._applicationState.name()
		});
		owner.getDialogFlowExtension().cancelTurn(false);
		owner.changeApplicationState(ApplicationState.LSMAP);
		EventBus.post(new LocationShareEvent(lon, lat, peerId, userName, endTime));
	}

	final MainActivityExtension owner;
	final Double lon;
	final Double lat;
	final String peerId;
	final String userName;
	final long endTime;
}
