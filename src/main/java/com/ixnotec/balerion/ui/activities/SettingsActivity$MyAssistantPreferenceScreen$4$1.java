/*
 * Confirm handler for resetting voice enrollment: it clears the stored enrollment and related
 * settings, refreshes the wake-up word summary, and posts a reset request. It then posts phrase
 * spotter requests for the mode the settings select, logs an analytics event, refreshes the
 * captured enrollment preference and dismisses the dialog. Settings changes go through the
 * settings manager and requests through the EventBus, and later steps read values the earlier ones
 * wrote.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.DialogInterface;
import android.preference.Preference;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterStatusRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.ResetEnrollmentRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.StopPhraseSpotterRequestBuilder;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.util.DialogUtils;
import com.ixnotec.balerion.util.EventBus;

class SettingsActivity$MyAssistantPreferenceScreen$4$1
  implements DialogInterface.OnClickListener
{
  final SettingsActivity$MyAssistantPreferenceScreen$4 myAssistantPreferenceScreen4;
  final Preference preference;

  SettingsActivity$MyAssistantPreferenceScreen$4$1(SettingsActivity$MyAssistantPreferenceScreen$4 outer, Preference preference)
  {
    this.myAssistantPreferenceScreen4 = outer;
    this.preference = preference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Four settings change first: the enrollment is cleared, the biometrics enrolled flag becomes
    // false, the default wake-up word is switched on and the enrollment count drops to 0.
    this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen.settingsActivity._settingsManager.get().clearVoiceEnrollment();
    this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen.settingsActivity._settingsManager.get().setVoiceBiometricsEnrolled(false);
    this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen.settingsActivity._settingsManager.get().setUseDefaultWakeUpWord(true);
    this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen.settingsActivity._settingsManager.get().setEnrollmentCount(0);
    // The summary is read after those writes, so it shows the wake-up word the settings manager
    // reports after the reset.
    this.myAssistantPreferenceScreen4.screen.findPreference(this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen.settingsActivity.getString(StringResources.pref_wake_up_word_customization)).setSummary(this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen.settingsActivity._settingsManager.get().getWakeUpWord());
    // The reset request is posted before any phrase spotter request below.
    EventBus.post(new ResetEnrollmentRequestBuilder().build());
    // This reads isVoiceBiometricsEnabled, not the enrolled flag set to false above, so the
    // biometrics branch can still be taken after a reset.
    boolean voiceBiometrics = this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen.settingsActivity._settingsManager.get().isVoiceBiometricsEnabled();
    // Restart the phrase spotter matching the current mode
    if (voiceBiometrics)
    {
      // In biometrics mode a start request and then a status request are posted, both of type
      // VOICE_BIOMETRICS.
      EventBus.post(new PhraseSpotterRequestBuilder().setType(IPSRequest$Type.VOICE_BIOMETRICS).build());
      EventBus.post(new PhraseSpotterStatusRequestBuilder().setType(IPSRequest$Type.VOICE_BIOMETRICS).build());
    }
    else
    {
      // In standard mode the spotter is stopped and then started again in the same type.
      EventBus.post(new StopPhraseSpotterRequestBuilder().setType(IPSRequest$Type.STANDARD).build());
      EventBus.post(new PhraseSpotterRequest().setType(IPSRequest$Type.STANDARD).build());
    }
    // The analytics event is logged on both branches.
    AnalyticsLogger.log("vb_enrollment_reset", IAnalyticsEvent$LoggingType.EVENT);
    // refreshEnrollmentPreference gets the outer screen and the captured preference only after all
    // settings writes and requests.
    SettingsActivity$MyAssistantPreferenceScreen.refreshEnrollmentPreference(this.myAssistantPreferenceScreen4.myAssistantPreferenceScreen, this.preference);
    // The dialog is dismissed last, after every request has been posted.
    DialogUtils.dismiss(dialog);
  }
}
