/*
 * Builds the silent prayer-time notification and its channel, and also supplies notification ids
 * and an app-ops check. createTimeNotificationChannel registers the channel id that
 * getTimeNotificationWithoutSound passes to the builder, so on API 26 and later the channel must
 * exist before the notification can show. Title, subtitle, icon, tap intent and timestamp all come
 * from the Bundle through TimeBundleExtKt. getNotificationId gives each variant its own id, apart
 * from the service id.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation.util;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.lang.reflect.Method;

import ru.galrivio.prayertimes.R;
import ru.galrivio.prayertimes.internal.notifications.model.TimeNotificationVariant;
import ru.galrivio.prayertimes.internal.prayertime.util.JavaTimeExtKt;

import unnamed.dv4;
import unnamed.es0;
import unnamed.nu4;
import unnamed.pu4;

public final class NotificationUtilKt {

    /**
     * The three ids are distinct, so posting one variant replaces only an earlier notification
     * with the same id and never the service notification.
     */
    public static final int SERVICE_NOTIFICATION_ID = 1000;
    private static final int TIME_NOTIFICATION_ID = 1001;
    private static final int PREPARE_TIME_NOTIFICATION_ID = 1002;

    public static final void createTimeNotificationChannel(dv4 notificationManager) {
        notificationManager.getClass();
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and visibility 1 is
        // VISIBILITY_PUBLIC, so full content shows on the lock screen. Sound and vibration are
        // both off, so the channel alerts silently. The system keeps importance and sound fixed
        // once a channel exists, so editing them here leaves an already created channel unchanged.
        NotificationChannel notificationChannel = new NotificationChannel("prayer_time_notification_channel_id", "Prayer times", 4);
        notificationChannel.setDescription(null);
        notificationChannel.setShowBadge(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        notificationChannel.setLockscreenVisibility(1);
        notificationManager.b.createNotificationChannel(notificationChannel);
    }

    public static final Notification getTimeNotificationWithoutSound(Context context, Bundle bundle) {
        int idRes;
        context.getClass();
        bundle.getClass();
        String txtTitle = TimeBundleExtKt.title(bundle, context);
        Resources res = context.getResources();
        res.getClass();
        String txtSubtitle = TimeBundleExtKt.subtitle(bundle, res);
        // The collapsed and expanded layouts are filled the same way: the title always, the
        // subtitle only when present (0 is VISIBLE, 8 is GONE), and the stop-sound button always
        // hidden because this notification plays no sound.
        RemoteViews remoteNotificationContent = new RemoteViews(context.getPackageName(), R.layout.prayer_notification_content);
        remoteNotificationContent.setTextViewText(R.id.prayer_notification_title, txtTitle);
        if (txtSubtitle != null) {
            remoteNotificationContent.setTextViewText(R.id.prayer_notification_subtitle, txtSubtitle);
            remoteNotificationContent.setViewVisibility(R.id.prayer_notification_subtitle, 0);
        } else {
            remoteNotificationContent.setViewVisibility(R.id.prayer_notification_subtitle, 8);
        }
        remoteNotificationContent.setViewVisibility(R.id.prayer_notification_stop_sound_btn, 8);
        RemoteViews remoteNotificationBigContent = new RemoteViews(context.getPackageName(), R.layout.prayer_notification_big_content);
        remoteNotificationBigContent.setTextViewText(R.id.prayer_notification_big_title, txtTitle);
        if (txtSubtitle != null) {
            remoteNotificationBigContent.setTextViewText(R.id.prayer_notification_big_subtitle, txtSubtitle);
            remoteNotificationBigContent.setViewVisibility(R.id.prayer_notification_big_subtitle, 0);
        } else {
            remoteNotificationBigContent.setViewVisibility(R.id.prayer_notification_big_subtitle, 8);
        }
        remoteNotificationBigContent.setViewVisibility(R.id.prayer_notification_big_stop_sound_btn, 8);
        // The channel id must match the literal used in createTimeNotificationChannel.
        nu4 builder = new nu4(context, "prayer_time_notification_channel_id");
        PendingIntent contentIntent = TimeBundleExtKt.contentIntent(bundle);
        // Without a content intent from the bundle, g keeps whatever the builder had by default.
        if (contentIntent != null) builder.g = contentIntent;
        idRes = TimeBundleExtKt.iconRes(bundle, context);
        builder.x.icon = idRes;
        CharSequence txtTitleWithBold = nu4.b(txtTitle);
        builder.e = txtTitleWithBold;
        if (txtSubtitle != null) {
            CharSequence txtSubtitleWithBold = nu4.b(txtSubtitle);
            builder.f = txtSubtitleWithBold;
        }
        builder.d(new pu4());
        builder.s = remoteNotificationContent;
        builder.t = remoteNotificationBigContent;
        builder.o = "alarm";
        // The timestamp shown is the prayer time from the bundle converted to epoch milliseconds,
        // not the moment of posting.
        builder.x.when = JavaTimeExtKt.toEpochMilli(TimeBundleExtKt.time(bundle));
        // 16 is the value of Notification.FLAG_AUTO_CANCEL.
        builder.c(16, true);
        Notification notify = builder.a();
        notify.getClass();
        return notify;
    }

    public static final int getNotificationId(TimeNotificationVariant variant) {
        variant.getClass();
        switch (variant) {
            case TIME:
                return TIME_NOTIFICATION_ID;
            case PREPARE_TIME:
                return PREPARE_TIME_NOTIFICATION_ID;
            default:
                es0.a();
                return 0;
        }
    }

    /**
     * Looks up checkOpNoThrow(int, int, String) on AppOpsManager by reflection and asks it about
     * op 10020 for the calling uid and this package. A mode of 0 (MODE_ALLOWED) gives true and any
     * other mode gives false. Any exception, such as a missing method, a null service tripping
     * getClass() or a failed invoke, also returns true, so the screen is shown when the state
     * cannot be read.
     */
    public static final boolean shouldShowNotificationScreen(Context context) {
        context.getClass();
        try {
            Object systemService = context.getSystemService("appops");
            systemService.getClass();
            AppOpsManager appOpsManager = (AppOpsManager) systemService;
            Class[] parameterTypes = new Class[3];
            Class intType = Integer.TYPE;
            parameterTypes[0] = intType;
            parameterTypes[1] = intType;
            parameterTypes[2] = String.class;
            Method m = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", parameterTypes);
            m.getClass();
            // Outside an incoming binder call, Binder.getCallingUid returns this process's own
            // uid.
            Object invoke = m.invoke(appOpsManager, 10020, Binder.getCallingUid(), context.getPackageName());
            invoke.getClass();
            Integer result = (Integer) invoke;
            return result == 0;
        } catch (Exception e) {
            return true;
        }
    }
}
