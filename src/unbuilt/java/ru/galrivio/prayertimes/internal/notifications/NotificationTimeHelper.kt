/*
 * Schedules the next prayer-time alarm and the next advance (prepare) alarm. setNotification
 * cancels both pending alarms and fetches the times for yesterday through tomorrow from the SDK
 * facade. It then reads the notification settings and visibility flags and passes all of them to
 * setTimeNotification and setPrepareTimeNotification. Each of those picks the earliest future,
 * visible, non-disabled time, turns it into a trigger instant with getTriggerAtTime, and registers
 * a NotificationShowReceiver intent built by getIntent under its own request code, 101 or 102.
 * Both kinds go through the one NotificationManager created here.
 */
package ru.galrivio.prayertimes.internal.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import ru.galrivio.prayertimes.api.PrayerTimeSdk
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.notifications.receivers.NotificationShowReceiver
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesVisibleRepository
import ru.galrivio.prayertimes.internal.prayertime.util.toEpochMilli
import unnamed.b14
import unnamed.bh3
import unnamed.cu1
import unnamed.ga4
import unnamed.j85
import unnamed.pj3
import unnamed.ze6

internal class NotificationTimeHelper(
    private val applicationContext: Context,
    private val notificationParamsRepository: NotificationParamsRepository,
    private val timesVisibleRepository: TimesVisibleRepository
) {

    companion object {
        /**
         * Used only in the log messages, printing the trigger time together with its zone offset.
         */
        private val triggerAtFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    }

    private val notificationManager = NotificationManager(applicationContext)

    private fun getIntent(
        openAppConfig: bh3,
        iconName: String,
        bundle: Bundle,
        requestCode: String
    ): Intent {
        // The result of pj3.m is used as the activity class that the notification's content intent
        // opens.
        val notificationClass = pj3.m(openAppConfig)

        val activityLaunchIntent = Intent(applicationContext, notificationClass).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses the same PendingIntent
        // for this activity and refreshes it rather than creating a new one.
        val contentIntentPendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            activityLaunchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The action is set to the request-code text, which keeps the time and prepare intents
        // distinct. Android compares intents by action and component, not by extras.
        val intent =
            Intent(applicationContext, NotificationShowReceiver::class.java)
                .setAction(requestCode)

        // The caller's bundle is filled in place with the content intent and the icon name before
        // it is attached as extras.
        bundle.putParcelable(
            "CONTENT_INTENT",
            contentIntentPendingIntent
        )
        bundle.putString("ICON_NAME", iconName)

        intent.putExtras(bundle)
        return intent
    }

    // Maps the local wall-clock time to an instant in the time's zone, one second later
    private fun getTriggerAtTime(time: ZonedDateTime): ZonedDateTime {
        // The delta is measured between the device's local clock and the time's own wall-clock
        // fields, ignoring its zone offset. For example, a device clock of 12:00:00 and a time of
        // 12:30:00 give 1,800,000 ms. The trigger is then the current instant plus 30 minutes,
        // expressed in time's zone, and one second is added afterwards.
        val delta =
            ChronoUnit.MILLIS.between(LocalDateTime.now(), time.toLocalDateTime())
        val newDate =
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(System.currentTimeMillis() + delta),
                time.zone
            )
        return newDate.plusSeconds(1)
    }

    private fun setPrepareTimeNotification(
        times: List<TimeModel>,
        notificationParams: Map<TimeNames, NotificationParam>,
        timesVisible: List<j85<TimeNames, Boolean>>,
        openAppConfig: bh3,
        iconName: String
    ) {
        // Each time is moved earlier by its prepare offset in minutes, with a null offset leaving
        // it unchanged. A time is then kept only if its prepare sound is not Disabled, its offset
        // is set, its visibility entry is true (a missing entry counts as false) and its shifted
        // local time is still after now. The earliest survivor is scheduled, and an empty result
        // schedules nothing.
        times
            .map {
                // For example, Fajr at 05:00 with an offset of 15 becomes 04:45. If the device
                // clock already reads 04:50, that entry is filtered out and a later candidate
                // wins.
                it.copy(
                    time = it.time.minusMinutes(
                        ga4.m(it.name, notificationParams).prepareNotificationParam.offset?.toLong() ?: 0
                    )
                )
            }
            .filter { time ->
                ga4.m(time.name, notificationParams).prepareNotificationParam.sound.type != NotificationSoundType.Disabled && ga4.m(
                    time.name,
                    notificationParams
                ).prepareNotificationParam.offset != null
                        && timesVisible.find { it.a == time.name }?.b ?: false
                        && time.time.toLocalDateTime().isAfter(LocalDateTime.now())
            }
            .minByOrNull { it.time }
            ?.let { timeModel ->
                val notificationParam =
                    ga4.m(timeModel.name, notificationParams).prepareNotificationParam
                // Triggered from the shifted time, so the prepare alarm fires offset minutes
                // before the prayer time, plus one second.
                val triggerAt = getTriggerAtTime(timeModel.time)
                val timeModelName = timeModel.name.value
                // Request code 102 is the one setNotification cancels on its next run. The filter
                // above already required a non-null offset for this entry.
                notificationManager.set(
                    triggerAt.toEpochMilli(),
                    102,
                    getIntent(
                        openAppConfig,
                        iconName,
                        NotificationTimeBundle.prepareTime(
                            timeModel,
                            notificationParam.sound,
                            notificationParam.offset ?: cu1.i("Required value was null."),
                        ),
                        "Set prepare time notification"
                    )
                )
                ze6.h.n(
                    {
                        "Предварительное уведомление до азана ${b14.a(timeModelName)} поставлено на ${b14.a(triggerAt.format(triggerAtFormatter))}"
                    },
                    "ru.galrivio.prayertimes/NotificationTimeHelper.kt",
                    202
                )
            }
    }

    /**
     * Same selection as the prepare alarm, but on the unshifted times and the main sound setting.
     */
    private fun setTimeNotification(
        times: List<TimeModel>,
        notificationParams: Map<TimeNames, NotificationParam>,
        timesVisible: List<j85<TimeNames, Boolean>>,
        openAppConfig: bh3,
        iconName: String
    ) {
        times
            .filter {
                // A name with no entry in notificationParams passes the sound check, since a null
                // type is not equal to Disabled. Visibility and future time are checked as for the
                // prepare alarm.
                notificationParams[it.name]?.sound?.type != NotificationSoundType.Disabled
                        && timesVisible.find { timesVisible -> timesVisible.a == it.name }?.b ?: false
                        && it.time.toLocalDateTime().isAfter(LocalDateTime.now())
            }
            .minByOrNull { it.time }
            ?.let { timeModel ->
                val notificationSound = ga4.m(timeModel.name, notificationParams).sound
                // Fires one second after the prayer's wall-clock time and is registered under
                // request code 101.
                val triggerAt = getTriggerAtTime(timeModel.time)
                val timeModelName = timeModel.name.value
                notificationManager.set(
                    triggerAt.toEpochMilli(),
                    101,
                    getIntent(
                        openAppConfig,
                        iconName,
                        NotificationTimeBundle.time(
                            timeModel,
                            notificationSound
                        ),
                        "Set time notification"
                    )
                )
                ze6.h.n(
                    {
                        "Уведомление до азана ${b14.a(timeModelName)} поставлено на ${b14.a(triggerAt.format(triggerAtFormatter))}"
                    },
                    "ru.galrivio.prayertimes/NotificationTimeHelper.kt",
                    156
                )
            }
    }

    fun canScheduleExact() = notificationManager.canScheduleExact()

    /**
     * Cancels both alarms, then schedules the next one of each kind. It needs PrayerTimeSdk.init
     * to have run, because it reads times through PrayerTimeSdk.facade().
     */
    fun setNotification(openAppConfig: bh3, iconName: String) {
        // 101 is the request code of the time alarm, 102 of the prepare time alarm
        notificationManager.cancel(
            101,
            getIntent(
                openAppConfig,
                iconName,
                Bundle().apply {
                    putInt(
                        "REQUEST_CODE",
                        101
                    )
                },
                "Set time notification"
            )
        )
        ze6.h.n(
            { "Уведомление до азана отменено" },
            "ru.galrivio.prayertimes/NotificationTimeHelper.kt",
            82
        )
        // The cancel intents reuse the action strings and receiver used when scheduling, so under
        // Android's intent comparison they match the intents registered by the two setters. The
        // REQUEST_CODE extra is not part of that match.
        notificationManager.cancel(
            102,
            getIntent(
                openAppConfig,
                iconName,
                Bundle().apply {
                    putInt(
                        "REQUEST_CODE",
                        102
                    )
                },
                "Set prepare time notification"
            )
        )
        ze6.h.n(
            { "Предварительное уведомление до азана отменено" },
            "ru.galrivio.prayertimes/NotificationTimeHelper.kt",
            96
        )

        // Requests yesterday through tomorrow and joins the first three days' lists in order.
        // Fewer than three day entries makes the indexing throw, and a failed result is rethrown
        // by getOrThrow.
        val times = PrayerTimeSdk.facade()
            .getTimesByInterval(
                LocalDate.now().minusDays(1),
                LocalDate.now().plusDays(1)
            )
            .getOrThrow().times.map { it.times }
            .run { this[0] + this[1] + this[2] }

        // Settings and visibility are read fresh on every run, so changes take effect the next
        // time this method is called.
        val notificationParams = notificationParamsRepository.get()
        val timesVisible = timesVisibleRepository.get()

        // Only the single earliest candidate of each kind is scheduled, so later times get alarms
        // only when setNotification runs again.
        setTimeNotification(times, notificationParams, timesVisible, openAppConfig, iconName)
        setPrepareTimeNotification(times, notificationParams, timesVisible, openAppConfig, iconName)
    }
}
