/*
 * Handles the confirm of the location label dialog. A label that passes checkLabel is stored on
 * the fragment, shown as the preference summary and copied into the label input field. The check
 * result is returned, and the dialog's confirm handler uses it to decide whether to close, so a
 * failed check changes nothing.
 */
package com.ixnotec.balerion.ui.activities;

class SettingsActivity$PreferencesMyLocation$2$1 implements SettingsActivity$IDialogConfirmListener
{
    final SettingsActivity$PreferencesMyLocation$2 preferencesMyLocation2;
    
    SettingsActivity$PreferencesMyLocation$2$1(final SettingsActivity$PreferencesMyLocation$2 outer) {
        this.preferencesMyLocation2 = outer;
    }
    
    @Override
    public boolean onConfirm(final String labelValue) {
        final boolean verified = this.preferencesMyLocation2.preferencesMyLocation.checkLabel(labelValue);
        if (verified) {
            this.preferencesMyLocation2.preferencesMyLocation.labelValue = labelValue;
            this.preferencesMyLocation2.label.setSummary(labelValue);
            // Keeps the activity's label input field in step with the confirmed label.
            SettingsActivity.getLabelInput(preferencesMyLocation2.preferencesMyLocation._activity).setText(labelValue);
        }
        return verified;
    }
}
