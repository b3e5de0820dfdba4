/*
 * Handles the confirm of the location address dialog. An address that passes checkAddress is
 * stored, geocoded and shown as the preference summary. The check result is returned, so a
 * rejected address changes nothing and leaves the dialog open.
 */
package com.ixnotec.balerion.ui.activities;

class SettingsActivity$PreferencesMyLocation$3$1 implements SettingsActivity$IDialogConfirmListener
{
    final SettingsActivity$PreferencesMyLocation$3 preferencesMyLocation3;
    
    SettingsActivity$PreferencesMyLocation$3$1(final SettingsActivity$PreferencesMyLocation$3 outer) {
        this.preferencesMyLocation3 = outer;
    }
    
    @Override
    public boolean onConfirm(final String addressValue) {
        final boolean verified = this.preferencesMyLocation3.preferencesMyLocation.checkAddress(addressValue);
        if (verified) {
            this.preferencesMyLocation3.preferencesMyLocation.addressValue = addressValue;
            // Geocoding reads the field assigned just above, so the stored geocoded value belongs
            // to the newly confirmed address.
            this.preferencesMyLocation3.preferencesMyLocation.geocodedAddress = this.preferencesMyLocation3.preferencesMyLocation.geocode(this.preferencesMyLocation3.preferencesMyLocation.addressValue);
            this.preferencesMyLocation3.address.setSummary(addressValue);
        }
        return verified;
    }
}
