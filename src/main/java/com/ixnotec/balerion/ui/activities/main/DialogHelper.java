package com.ixnotec.balerion.ui.activities.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.ui.activities.IntentProtocol;
import com.ixnotec.balerion.ui.activities.VoiceEnrollmentActivity;
import com.ixnotec.balerion.ui.compatibility.AlertDialogBuilderCompat;
import com.ixnotec.balerion.util.DebugLog;

/**
 * Gives the application's dialogs their common behaviour, and shows the main screen's prompts
 * over its activity.
 */
public final class DialogHelper {
    private static DialogHelper$IDialogHelperListener _listener;

    final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /** A shown dialog closes when the user touches outside it. */
    public static void configureDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /** The listener told before each dialog is shown; null for none. */
    public static void setListener(DialogHelper$IDialogHelperListener listener) {
        _listener = listener;
    }

    public static void showDialog(Dialog dialog) {
        if (_listener != null) {
            _listener.beforeDialogDisplay();
        }
        configureDialog(dialog);
        dialog.show();
    }

    /** The app's page in the store. */
    private Uri storeUri() {
        return Uri.parse("market://details?id=" + activity.getPackageName());
    }

    /** Asks the user to rate the app in the store; a refusal leads to the survey prompt. */
    public void displayAppReviewDialog() {
        AppReviewClickListener listener = new AppReviewClickListener(this, storeUri());
        showDialog(AlertDialogBuilderCompat.newBuilder(activity).setMessage(StringResources.offer_app_rating)
                .setNeutralButton(StringResources.dialog_rate, listener).setNegativeButton(StringResources.dialog_no_thanks, listener).create());
    }

    /** Asks the user to take the survey in the browser. */
    public void displaySurveyDialog() {
        SurveyClickListener listener = new SurveyClickListener(this);
        showDialog(AlertDialogBuilderCompat.newBuilder(activity).setMessage(StringResources.offer_survey)
                .setNeutralButton(StringResources.dialog_take_survey, listener).setNegativeButton(StringResources.dialog_no_thanks, listener).create());
    }

    /** Offers to teach the app the user's voice saying the wake-up phrase. */
    public void displayEnrollmentDialog(String phrase) {
        showDialog(AlertDialogBuilderCompat.newBuilder(activity).setMessage(StringResources.offer_vb_enrollment)
                .setPositiveButton(StringResources.dialog_enroll, (dialog, which) -> activity.startActivity(
                        new Intent(activity, VoiceEnrollmentActivity.class).putExtra(IntentProtocol.EXTRA_PHRASE, phrase)))
                .setNegativeButton(StringResources.dialog_later, new NoOpClickListener(this)).create());
    }

    /**
     * The exit prompt of an upgrade: Upgrade opens the app's page in the store and quits, so that
     * the new version starts afresh; Later only closes the prompt.
     */
    public void displayUpgradeDialog() {
        ExitClickListener quit = new ExitClickListener(true);
        showDialog(AlertDialogBuilderCompat.newBuilder(activity).setMessage(StringResources.offer_upgrade_reminder)
                .setPositiveButton(StringResources.dialog_upgrade, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, storeUri()));
                    } catch (ActivityNotFoundException e) {
                        DebugLog.error(this, "No app opens " + storeUri(), e);
                    }
                    quit.onClick(dialog, which);
                })
                .setNegativeButton(StringResources.dialog_later, new ExitClickListener(false)).create());
    }
}
