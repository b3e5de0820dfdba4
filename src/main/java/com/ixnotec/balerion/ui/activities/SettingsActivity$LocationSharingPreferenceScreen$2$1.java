/*
 * Callback that stops others sharing their location with us for the selected peers: it posts a
 * stop-sharing request of type OTHERS_SHARING_LOCATION_WITH_US carrying the given ids on the
 * EventBus. It then reads the subscribed count from the location sharing manager and rebuilds the
 * show-subscribed preference summary from it.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.locationsharing.ILocationSharingStopSharingRequestEvent$SharingType;
import com.ixnotec.balerion.events.locationsharing.StopSharingRequestBuilder;
import com.ixnotec.balerion.util.EventBus;

import java.util.ArrayList;

class SettingsActivity$LocationSharingPreferenceScreen$2$1
  implements SettingsActivity$ILocationSharingActionCallback
{
  final SettingsActivity$LocationSharingPreferenceScreen$2 locationSharingPreferenceScreen2;

  SettingsActivity$LocationSharingPreferenceScreen$2$1(SettingsActivity$LocationSharingPreferenceScreen$2 outer)
  {
    this.locationSharingPreferenceScreen2 = outer;
  }

  @Override
  public void run(ArrayList<String> stopSharingIds)
  {
    EventBus.post(new StopSharingRequestBuilder().setSharingType(ILocationSharingStopSharingRequestEvent$SharingType.OTHERS_SHARING_LOCATION_WITH_US).setPeerIds(stopSharingIds).build());
    // This uses getSubscribedCount, the counterpart of the subscriber count used for sharing our
    // own location.
    int numPeers = this.locationSharingPreferenceScreen2.locationSharingPreferenceScreen.settingsActivity._locationSharingManager.get().getSubscribedCount();
    // generatePeersSummary turns the activity context and the count into the text; the preference
    // is located by the pref_show_subscribed key.
    this.locationSharingPreferenceScreen2.screen.findPreference(this.locationSharingPreferenceScreen2.locationSharingPreferenceScreen.settingsActivity.getString(StringResources.pref_show_subscribed)).setSummary(this.locationSharingPreferenceScreen2.locationSharingPreferenceScreen.generatePeersSummary(this.locationSharingPreferenceScreen2.locationSharingPreferenceScreen.settingsActivity._context, numPeers));
  }
}
