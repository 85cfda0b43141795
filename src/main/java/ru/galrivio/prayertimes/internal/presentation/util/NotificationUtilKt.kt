/*
 * Sets up and builds the prayer-time notifications. createTimeNotificationChannel registers a
 * high-importance channel with no sound or vibration. The builder in
 * getTimeNotificationWithoutSound posts to that same channel id, so on Android 8 and later the
 * channel has to exist before the notification is shown. The notification's text, icon, tap action
 * and timestamp come from the Bundle extensions, and getNotificationId gives each variant its own
 * id. shouldShowNotificationScreen probes an app-op through reflection.
 */
package ru.galrivio.prayertimes.internal.presentation.util

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.internal.data.util.toEpochMilli
import ru.galrivio.prayertimes.internal.domain.model.TimeNotificationVariant

// NOTIFICATIONS

private const val PREPARE_TIME_NOTIFICATION_ID = 1002
/**
 * Each variant has a distinct id, and notifying again under one id replaces the earlier
 * notification, so a TIME and a PREPARE_TIME notification can be shown together.
 */
private const val TIME_NOTIFICATION_ID = 1001

const val SERVICE_NOTIFICATION_ID = 1000

fun createTimeNotificationChannel(context: Context) {
    val notificationHolder = NotificationManagerCompat.from(context)
    val channel = NotificationChannel(
        "prayer_time_notification_channel_id",
        "Prayer times",
        NotificationManager.IMPORTANCE_HIGH,
    ).apply {
        // If a channel with this id already exists, the system keeps most of its saved settings,
        // so changes made here may not reach devices where the channel was created earlier.
        description = null
        setShowBadge(false)
        enableVibration(false)
        setSound(null, null)
        lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
    }

    notificationHolder.createNotificationChannel(channel)
}

fun getNotificationId(variant: TimeNotificationVariant): Int = when (variant) {
    TimeNotificationVariant.TIME -> TIME_NOTIFICATION_ID
    TimeNotificationVariant.PREPARE_TIME -> PREPARE_TIME_NOTIFICATION_ID
}

/**
 * Builds, but does not post, the notification. The collapsed and expanded layouts share one title
 * and subtitle, the subtitle view is hidden when subtitle() returns null, and the stop-sound
 * button is hidden in both because this notification carries no sound.
 */
fun Context.getTimeNotificationWithoutSound(bundle: Bundle): Notification {
    val title = bundle.title(resources)
    val subtitle = bundle.subtitle(resources)

    val contentViewSmall = RemoteViews(
        packageName,
        R.layout.prayer_notification_content,
    ).apply {
        setTextViewText(
            R.id.prayer_notification_title,
            title,
        )
        if (subtitle != null) {
            setTextViewText(
                R.id.prayer_notification_subtitle,
                subtitle,
            )
            setViewVisibility(
                R.id.prayer_notification_subtitle,
                View.VISIBLE,
            )
        } else {
            setViewVisibility(
                R.id.prayer_notification_subtitle,
                View.GONE,
            )
        }
        setViewVisibility(
            R.id.prayer_notification_stop_sound_btn,
            View.GONE,
        )
    }
    val contentViewBig = RemoteViews(
        packageName,
        R.layout.prayer_notification_big_content,
    ).apply {
        setTextViewText(
            R.id.prayer_notification_big_title,
            title,
        )
        if (subtitle != null) {
            setTextViewText(
                R.id.prayer_notification_big_subtitle,
                subtitle,
            )
            setViewVisibility(
                R.id.prayer_notification_big_subtitle,
                View.VISIBLE,
            )
        } else {
            setViewVisibility(
                R.id.prayer_notification_big_subtitle,
                View.GONE,
            )
        }
        setViewVisibility(
            R.id.prayer_notification_big_stop_sound_btn,
            View.GONE,
        )
    }

    // This channel id has to match the one created in createTimeNotificationChannel.
    val notification = NotificationCompat.Builder(this, "prayer_time_notification_channel_id").apply {
        bundle.contentIntent()?.let { this.setContentIntent(it) }
        bundle.iconRes()?.let { this.setSmallIcon(it) }

        setContentTitle(title)
        if (subtitle != null) setContentText(subtitle)
        // Keeps the system header and frame around the custom views.
        this.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        this.setCustomContentView(contentViewSmall)
        this.setCustomBigContentView(contentViewBig)

        this.setCategory(NotificationCompat.CATEGORY_ALARM)
        // The shown timestamp is the prayer instant from the Bundle, not the posting time.
        this.setWhen(bundle.time().toEpochMilli())
        this.setAutoCancel(true)
    }.build()

    return notification
}

@SuppressLint("DiscouragedPrivateApi")
fun shouldShowNotificationScreen(context: Context): Boolean {
    try {
        // The hidden checkOpNoThrow(op, uid, package) is looked up by reflection, and a missing
        // method, a failed invoke or a bad cast all land in the catch.
        val manager = context.getSystemService("appops") as AppOpsManager
        val checkOp =
            AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
            )
        val result =
            checkOp.invoke(
                manager,
                10020,
                Binder.getCallingUid(),
                context.packageName,
            ) as Int
        // The screen is shown only when the op is MODE_ALLOWED; any error above also gives true.
        return result == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        return true
    }
}
