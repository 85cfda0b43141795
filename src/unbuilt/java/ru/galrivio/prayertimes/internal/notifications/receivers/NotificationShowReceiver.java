/*
 * Handles the broadcast that says a prayer notification is due. It reads the intent extras, checks
 * whether notifications are enabled for the app, looks up the importance of the
 * "prayer_time_notification_channel_id" channel, and logs all three. If extras are present,
 * notifications are enabled and the channel is not switched off, it starts NotificationShowService
 * as a foreground service, carrying over the broadcast's action and extras. Otherwise it returns
 * without starting anything. The log text comes from the static helpers below, which are handed to
 * the logger as lambdas.
 */
package ru.galrivio.prayertimes.internal.notifications.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.galrivio.prayertimes.internal.notifications.NotificationTimeBundle;
import ru.galrivio.prayertimes.internal.notifications.service.NotificationShowService;

import unnamed.AppLogging;
import unnamed.LogScope;
import unnamed.Logger;
import unnamed.NotificationManagerHolder;

public final class NotificationShowReceiver extends BroadcastReceiver {

    /**
     * Builds the info line. A missing channel prints as "Unknown", and extras are passed through
     * NotificationTimeBundle's logging form before LogScope stringifies them. extras can still be
     * null here, because the info log runs before the null check.
     */
    private static String buildTriggerLogMessage(
            boolean notificationsEnabled,
            Integer channelImportance,
            Bundle extras,
            LogScope $this$logStaticInfo
    ) {
        return "Prayer notification triggered: notificationsEnabled=" + notificationsEnabled
                + ", channelImportance=" + (channelImportance == null ? "Unknown" : channelImportance)
                + ", extras=" + LogScope.stringify(NotificationTimeBundle.INSTANCE.logging(extras));
    }

    private static String extrasMissingLog(LogScope $this$logStaticError) {
        return "Prayer notification triggered failed: extras is null";
    }

    private static String serviceStartFailedText(LogScope $this$logStaticError) {
        return "Prayer notification triggered failed: can not start NotificationShowService";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras;
        extras = intent.getExtras();
        // NotificationManagerHolder supplies the system NotificationManager for this context.
        NotificationManager notificationManager = new NotificationManagerHolder(context).manager;
        boolean notificationsEnabled = notificationManager.areNotificationsEnabled();
        // getNotificationChannel returns null when no channel with this id exists.
        // channelImportance then stays null, and the check below treats the channel as not
        // switched off.
        NotificationChannel notificationChannel =
                notificationManager.getNotificationChannel("prayer_time_notification_channel_id");
        Integer channelImportance;
        if (notificationChannel != null) {
            channelImportance = notificationChannel.getImportance();
        } else {
            channelImportance = null;
        }
        Logger Logcat = AppLogging.logger;
        // Logging happens before any check, so every trigger leaves a record, including ones that
        // are dropped afterwards.
        Logcat.info(
                scope -> buildTriggerLogMessage(notificationsEnabled, channelImportance, extras, scope),
                "ru.galrivio.prayertimes/NotificationShowReceiver.kt",
                23
        );
        // Without extras there is nothing to forward to the service, so the receiver logs an error
        // and stops.
        if (extras == null) {
            Logcat.error(scope -> extrasMissingLog(scope), "ru.galrivio.prayertimes/NotificationShowReceiver.kt", 31);
            return;
        }
        // Importance 0 means the channel has been switched off by the user
        if (notificationsEnabled && (channelImportance == null || channelImportance.intValue() != 0)) {
            Intent fgIntent = new Intent(context, NotificationShowService.class);
            // The broadcast's action is copied so the service receives the same action the
            // receiver was triggered with.
            fgIntent.setAction(intent.getAction());
            fgIntent.putExtras(extras);

            try {
                // startForegroundService can throw if the system refuses the start. The exception
                // is logged and swallowed, so onReceive still returns normally.
                context.startForegroundService(fgIntent);
            } catch (Exception e) {
                Logcat.errorWithCause(e, scope -> serviceStartFailedText(scope),
                        "ru.galrivio.prayertimes/NotificationShowReceiver.kt", 47);
            }

            return;
        }
    }
}
