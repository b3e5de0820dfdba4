/*
 * Dialog button handler that posts a single stop-sharing request of type ALL on the EventBus.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;

import com.ixnotec.balerion.events.locationsharing.ILocationSharingStopSharingRequestEvent$SharingType;
import com.ixnotec.balerion.events.locationsharing.StopSharingRequestBuilder;
import com.ixnotec.balerion.util.EventBus;

class SettingsActivity$LocationSharingPreferenceScreen$6$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$LocationSharingPreferenceScreen$6 locationSharingPreferenceScreen6;

  SettingsActivity$LocationSharingPreferenceScreen$6$1(SettingsActivity$LocationSharingPreferenceScreen$6 outer)
  {
    this.locationSharingPreferenceScreen6 = outer;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // No peer ids are set on the builder; the request carries only the ALL sharing type.
    EventBus.post(new StopSharingRequestBuilder().setSharingType(ILocationSharingStopSharingRequestEvent$SharingType.ALL).build());
  }
}
