/*
 * Schedules two alarms that start NotificationShowService: one at the nearest eligible prayer time
 * and one a set number of minutes before the nearest time that has an advance alert.
 * setNotification cancels both alarms, loads times for yesterday through tomorrow, and passes the
 * same times, per-name settings and visibility flags to both schedulers. Each scheduler sets at
 * most one alarm under its own request code, so a later call replaces the earlier alarm of that
 * kind. getIntent builds every service intent used to set or cancel them.
 */
package ru.galrivio.prayertimes.internal.domain

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.annotation.DrawableRes
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.reflect.KClass
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import ru.galrivio.prayertimes.internal.data.repository.NotificationParamsRepository
import ru.galrivio.prayertimes.internal.data.repository.TimesVisibleRepository
import ru.galrivio.prayertimes.internal.data.service.NotificationShowService
import ru.galrivio.prayertimes.internal.domain.model.TimeNotificationVariant

internal class NotificationTimeHelper(
  private val context: Context,
  private val notificationParamsRepository: NotificationParamsRepository,
  private val timesVisibleRepository: TimesVisibleRepository
) {

  /**
   * The two request codes keep the alarm kinds apart, and each code is also copied into the extras
   * under REQUEST_CODE.
   */
  companion object {
    const val REQUEST_CODE_TIME_NOTIFICATION = 101
    const val REQUEST_CODE_PREPARE_TIME_NOTIFICATION = 102
  }

  private val notificationManager = NotificationManager(context)

  /**
   * Only the nearest alarm of each kind is set, so later times are scheduled only by another call.
   */
  fun setNotification(activityClass: KClass<*>?, @DrawableRes notificationIconRes: Int?) {
    // Cancel matches on request code and on the intent's component and action, not on extras.
    // These bare bundles therefore still find the alarms that were set with full extras.
    notificationManager.cancel(
      REQUEST_CODE_TIME_NOTIFICATION,
      getIntent(
        activityClass,
        notificationIconRes,
        Bundle().apply { putInt("REQUEST_CODE", REQUEST_CODE_TIME_NOTIFICATION) },
        "Set time notification"
      )
    )

    notificationManager.cancel(
      REQUEST_CODE_PREPARE_TIME_NOTIFICATION,
      getIntent(
        activityClass,
        notificationIconRes,
        Bundle().apply { putInt("REQUEST_CODE", REQUEST_CODE_PREPARE_TIME_NOTIFICATION) },
        "Set prepare time notification"
      )
    )

    val prayerTimeFacade = PrayerTimeFacadeImpl.getInstance()
    // The range runs from yesterday to tomorrow, so a next-day time is still available after
    // today's last one has passed.
    val startDate = LocalDate.now().minusDays(1)
    val endDate = LocalDate.now().plusDays(1)
    // When the fetch fails, getOrNull gives null and both alarms stay cancelled.
    val timeByIntervalList = prayerTimeFacade.getTimesByInterval(startDate, endDate).getOrNull()
    timeByIntervalList?.let {
      // Expects at least three day entries, one for each date in the range. A shorter list makes
      // get throw.
      val times = it.times.get(0).times + it.times.get(1).times + it.times.get(2).times
      val timeNotificationParam = notificationParamsRepository.get()
      val visibleTimeNames = timesVisibleRepository.get()

      setTimeNotification(
        times = times,
        timeNotificationParam = timeNotificationParam,
        visibleTimeNames = visibleTimeNames,
        activityClass = activityClass,
        notificationIconRes = notificationIconRes
      )
      setPrepareTimeNotification(
        times = times,
        timeNotificationParam = timeNotificationParam,
        visibleTimeNames = visibleTimeNames,
        activityClass = activityClass,
        notificationIconRes = notificationIconRes
      )
    }
  }

  /**
   * Picks the earliest time whose name is visible, whose sound type is not Disabled and whose
   * wall-clock time is after now. If nothing qualifies, no alarm is set.
   */
  private fun setTimeNotification(
    times: List<TimeModel>,
    timeNotificationParam: Map<TimeNames, NotificationParam>,
    visibleTimeNames: List<Pair<TimeNames, Boolean>>,
    activityClass: KClass<*>?,
    @DrawableRes notificationIconRes: Int?
  ) {
    val closeTime = times.filter {
      val sound = timeNotificationParam[it.name]?.sound
      sound?.type != NotificationSoundType.Disabled &&
        visibleTimeNames.find { prop -> prop.first == it.name }?.second == true &&
        it.time.toLocalDateTime().isAfter(LocalDateTime.now())
    }.minByOrNull { it.time }

    closeTime?.let {
      Log.d("NotificationTAG", "setTimeNotification: $it")
      notificationManager.set(
        it.time,
        REQUEST_CODE_TIME_NOTIFICATION,
        getIntent(
          activityClass,
          notificationIconRes,
          Bundle().apply {
            putSerializable("TIME_NAME", closeTime.name)
            putSerializable("TIME", closeTime.time)
            putParcelable("VARIANT", TimeNotificationVariant.TIME)
            putParcelable(
              "SOUND",
              timeNotificationParam.getValue(closeTime.name).sound
            )
            putInt("REQUEST_CODE", REQUEST_CODE_TIME_NOTIFICATION)
          },
          "Set time notification"
        )
      )
    }
  }

  /**
   * Works like setTimeNotification, but each time is first moved earlier by its prepare offset in
   * minutes. For example, Fajr at 05:00 with an offset of 15 fires at 04:45. Only names with a
   * non-null offset and an enabled prepare sound count.
   */
  private fun setPrepareTimeNotification(
    times: List<TimeModel>,
    timeNotificationParam: Map<TimeNames, NotificationParam>,
    visibleTimeNames: List<Pair<TimeNames, Boolean>>,
    activityClass: KClass<*>?,
    @DrawableRes notificationIconRes: Int?
  ) {
    // Every time name needs an entry in the settings map, or getValue throws. A null offset shifts
    // by 0 here, and the filter below drops that entry.
    val closePrepareTime = times.map {
      val offset: Long =
        timeNotificationParam.getValue(it.name).prepareNotificationParam.offset?.toLong() ?: 0L
      it.copy(time = it.time.minusMinutes(offset))
    }.filter {
      val prepareParam = timeNotificationParam.getValue(it.name).prepareNotificationParam
      val sound = prepareParam.sound
      sound.type != NotificationSoundType.Disabled &&
        prepareParam.offset != null &&
        visibleTimeNames.find { prop -> prop.first == it.name }?.second == true &&
        it.time.toLocalDateTime().isAfter(LocalDateTime.now())
    }.minByOrNull { it.time }

    closePrepareTime?.let {
      Log.d("NotificationTAG", "setPrepareTimeNotification: $it")
      notificationManager.set(
        it.time,
        REQUEST_CODE_PREPARE_TIME_NOTIFICATION,
        getIntent(
          activityClass,
          notificationIconRes,
          Bundle().apply {
            // The filter already required a non-null offset, so the throw is not reached. The TIME
            // extra below holds the shifted alarm moment, not the prayer time itself.
            putInt(
              "OFFSET",
              timeNotificationParam.getValue(closePrepareTime.name).prepareNotificationParam.offset
                ?: throw IllegalArgumentException("Required value was null.")
            )
            putSerializable("TIME_NAME", closePrepareTime.name)
            putSerializable("TIME", closePrepareTime.time)
            putParcelable("VARIANT", TimeNotificationVariant.PREPARE_TIME)
            putParcelable(
              "SOUND",
              timeNotificationParam.getValue(closePrepareTime.name).prepareNotificationParam.sound
            )
            putInt("REQUEST_CODE", REQUEST_CODE_PREPARE_TIME_NOTIFICATION)
          },
          "Set prepare time notification"
        )
      )
    }
  }

  /**
   * Builds the NotificationShowService intent, carrying the given action and extras, plus
   * CONTENT_INTENT and ICON_RES when they are supplied.
   */
  private fun getIntent(
    activityClass: KClass<*>?,
    @DrawableRes notificationIconRes: Int?,
    extra: Bundle = Bundle(),
    action: String? = null
  ): Intent {
    // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for the
    // activity. NEW_TASK with CLEAR_TASK starts the activity in a fresh task.
    val contentIntent = activityClass?.let {
      PendingIntent.getActivity(
        context,
        0,
        Intent(context, it.java).apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        },
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      )
    }
    return Intent(context, NotificationShowService::class.java).apply {
      this.action = action
      // These keys are written into the caller's Bundle itself before putExtras, so they merge
      // with the caller's keys.
      contentIntent?.let { extra.putParcelable("CONTENT_INTENT", it) }
      notificationIconRes?.let { extra.putInt("ICON_RES", it) }
      putExtras(extra)
    }
  }
}
