/*
 * Callback that stops sharing our location with selected peers: it posts a stop-sharing request of
 * type SHARE_LOCATION_WITH_OTHERS carrying the given ids on the EventBus. It then reads the
 * subscriber count from the location sharing manager and uses it to rebuild the summary of the
 * show-subscribers preference.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.locationsharing.ILocationSharingStopSharingRequestEvent$SharingType;
import com.ixnotec.balerion.events.locationsharing.StopSharingRequestBuilder;
import com.ixnotec.balerion.util.EventBus;

import java.util.ArrayList;

class SettingsActivity$LocationSharingPreferenceScreen$1$1
  implements SettingsActivity$ILocationSharingActionCallback
{
  final SettingsActivity$LocationSharingPreferenceScreen$1 locationSharingPreferenceScreen1;

  SettingsActivity$LocationSharingPreferenceScreen$1$1(SettingsActivity$LocationSharingPreferenceScreen$1 outer)
  {
    this.locationSharingPreferenceScreen1 = outer;
  }

  @Override
  public void run(ArrayList<String> stopShareIds)
  {
    EventBus.post(new StopSharingRequestBuilder().setSharingType(ILocationSharingStopSharingRequestEvent$SharingType.SHARE_LOCATION_WITH_OTHERS).setPeerIds(stopShareIds).build());
    // The count is read only after the request has been posted.
    int numPeers = this.locationSharingPreferenceScreen1.locationSharingPreferenceScreen.settingsActivity._locationSharingManager.get().getSubscriberCount();
    // The summary text comes from the outer screen's generatePeersSummary, given the activity
    // context and that count; the preference is found by the pref_show_subscribers key.
    this.locationSharingPreferenceScreen1.screen.findPreference(this.locationSharingPreferenceScreen1.locationSharingPreferenceScreen.settingsActivity.getString(StringResources.pref_show_subscribers)).setSummary(this.locationSharingPreferenceScreen1.locationSharingPreferenceScreen.generatePeersSummary(this.locationSharingPreferenceScreen1.locationSharingPreferenceScreen.settingsActivity._context, numPeers));
  }
}
