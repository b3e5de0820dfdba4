/*
 * Gives the location-sharing logic a view of the conversation screen. This covers its context, the
 * current peer taken from the registered conversation layout service, and whether the screen is in
 * the foreground or showing the map. It also provides ways to leave the map, report errors and
 * push map updates. State queries read the owner's fields at call time. Errors and map updates are
 * not handled in place but are posted to the owner's handler as separate runnables.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.Context;

import com.ixnotec.balerion.ui.services.ConversationLayoutService;
import com.ixnotec.balerion.ui.services.ConversationStateService;
import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.unpublished.util.ServiceRegistry;

class MainActivityExtension$23
	implements ConversationStateService
{

	MainActivityExtension$23(MainActivityExtension mainactivityextension)
	{
		owner = mainactivityextension;
	}

	@Override
	public Context context()
	{
		return owner.parent();
	}

	@Override
	public Object getPeerId()
	{
		// The service is looked up by name on every call; when none is registered the peer id is
		// null.
		ConversationLayoutService conversationlayoutservice = (ConversationLayoutService)ServiceRegistry.getService("IConversationLayoutService");
		if(conversationlayoutservice != null)
			return conversationlayoutservice.currentPeerId();
		else
			return null;
	}

	@Override
	public boolean isInForeground()
	{
		// Only the fully resumed lifecycle state counts as being in the foreground.
		return owner._activityLifecycleState == IActivityStateService$ActivityLifecycleState.RESUMED_FULLY_RESUMED;
	}

	@Override
	public boolean isViewingLSMap()
	{
		return owner._applicationState == ApplicationState.LSMAP;
	}

	@Override
	public void onError(boolean userInitiated)
	{
		// The work runs later on the handler: the runnable switches to CONVERSATION and then moves
		// to the UI thread to show the popup.
		owner._handler.post(new MainActivityExtension$23$2(this, userInitiated));
	}

	@Override
	public void resetLSView()
	{
		// The state changes only while the map is showing, so every other application state is
		// left untouched.
		if(owner._applicationState == ApplicationState.LSMAP)
			owner.changeApplicationState(ApplicationState.CONVERSATION);
	}

	@Override
	public void updateMap(Object userObject, Double lon, Double lat, String peerId, String userName, long endTime)
	{
		boolean showMap;
		ConversationLayoutService conversationlayoutservice;
		String currentPeerId;
		StringBuilder stringbuilder;
		boolean inLsMap;
		if(owner._applicationState == ApplicationState.LSMAP)
			showMap = true;
		else
			showMap = false;
		conversationlayoutservice = (ConversationLayoutService)ServiceRegistry.getService("IConversationLayoutService");
		if(conversationlayoutservice != null)
			currentPeerId = conversationlayoutservice.currentPeerId();
		else
			currentPeerId = null;
		stringbuilder = (new StringBuilder()).append("updateMap userObject=").append(userObject).append(" inLsMap=");
		if(owner._applicationState == ApplicationState.LSMAP)
			inLsMap = true;
		else
			inLsMap = false;
		DebugLog.log(owner, stringbuilder.append(inLsMap).append(" inPeer=").append(peerId).append(" curPeer=").append(currentPeerId).append(" lon=").append(lon).append(" lat=").append(lat).append(" userName=").append(userName).append(" endTime=").append(endTime).toString());
		// An open map is only updated for the peer currently shown, or when no peer is shown.
		if(!showMap || (peerId == null || !peerId.equals(currentPeerId)) && currentPeerId != null)
			showMap = false;
		// A non-null userObject opens the map no matter how the peer check above turned out.
		if(userObject != null)
		{
			owner.changeApplicationState(ApplicationState.LSMAP);
			showMap = true;
		}
		// For example, with the map open, current peer A and an update for peer B with no
		// userObject, nothing is posted; the same update with a userObject switches to LSMAP and
		// posts it.
		if(showMap)
			owner._handler.post(new MainActivityExtension$23$1(this, lon, lat, peerId, userName, endTime));
	}

	final MainActivityExtension owner;
}
