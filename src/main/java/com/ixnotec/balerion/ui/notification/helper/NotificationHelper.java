/*
 * Posts the access-denied notification in the status bar. It first makes sure the channel exists,
 * then shows an error-icon notification that opens the settings screen when tapped and dismisses
 * itself.
 */
package com.ixnotec.balerion.ui.notification.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.SettingsActivity;

/**
 * The app's notifications in the status bar.
 */
public final class NotificationHelper {
    /**
     * The id is fixed, so posting again replaces the notification already shown instead of adding
     * a second one.
     */
    private static final int ACCESS_DENIED_ID = 1;
    private static final String CHANNEL = "balerion";

    private NotificationHelper() {
    }

    /** The server refused the device: a tap on the notification opens the settings. */
    public static void showAccessDeniedNotification(Context context, SettingsManager settingsManager, NetworkStatusManager networkStatusManager) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does no harm, so it is created on each call. On
        // Android 8 and later, notify needs the channel to exist first.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(StringResources.access_denied_title), NotificationManager.IMPORTANCE_DEFAULT));
        // With request code 0 and the same intent, the same pending intent comes back each time.
        // FLAG_IMMUTABLE keeps whoever fires it from changing the intent.
        PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(context, SettingsActivity.class), PendingIntent.FLAG_IMMUTABLE);
        manager.notify(ACCESS_DENIED_ID, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(context.getString(StringResources.access_denied_title))
                .setContentText(context.getString(StringResources.access_denied_text))
                .setContentIntent(settings).setAutoCancel(true).build());
    }
}
