/*
 * Defines the public entry point for prayer times, backed by PrayerTimeFacadeImpl. Callers set the
 * juristic method, notification, visibility and iqama settings through mutable properties. They
 * then read times once through the get functions or continuously through the flows. Every query
 * returns a Result, so a failure arrives as a value instead of being thrown.
 */
package ru.galrivio.prayertimes.api

import android.content.Context
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import notification.NotificationContent
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.prayertimes.api.models.IqamaParam
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import ru.galrivio.prayertimes.api.models.TimesByIntervalResult
import ru.galrivio.prayertimes.api.models.TimesResult
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import ru.galrivio.prayertimes.internal.domain.usecase.GetLocalNotificationSoundsUseCaseImpl
import ru.galrivio.prayertimes.internal.domain.usecase.GetRemoteNotificationSoundsUseCaseImpl

interface PrayerTimeFacade {

    companion object {
        const val TIME_NOTIFICATION_CHANNEL_ID = "prayer_time_notification_channel_id"

        /**
         * Delegates straight to the implementation, as initialize does; neither function keeps any
         * state in this interface.
         */
        fun getInstance(): PrayerTimeFacade = PrayerTimeFacadeImpl.getInstance()

        /**
         * Analytics is optional; with the default null, no analytics service is handed to the
         * implementation.
         */
        fun initialize(
            context: Context,
            galrivioApiKey: String,
            prayerTimeAnalytics: PrayerTimeAnalyticsService? = null,
        ): PrayerTimeFacade = PrayerTimeFacadeImpl
            .initialize(context, galrivioApiKey, prayerTimeAnalytics)

        /**
         * Builds a new use case on every call rather than reusing one, as does the remote factory
         * below.
         */
        fun getLocalNotificationSoundsUsecase(applicationContext: Context): GetLocalNotificationSoundsUsecase {
            return GetLocalNotificationSoundsUseCaseImpl(applicationContext)
        }

        fun getRemoteNotificationSoundsUsecase(applicationContext: Context): GetRemoteNotificationSoundsUsecase {
            return GetRemoteNotificationSoundsUseCaseImpl(applicationContext)
        }
    }

    /**
     * Works on PrayerTimeFacadeImpl.getInstance() rather than on the receiver, sets its
     * notification fields and returns that instance, so calls can be chained.
     */
    fun enableNotification(
        icon: Int,
        launchActivity: NotificationContent? = null,
    ): PrayerTimeFacade = PrayerTimeFacadeImpl.getInstance().apply {
        notificationEnabled = true
        notificationSmallIconRes = icon
        // A null launchActivity, the default, is passed on as is.
        notificationContent = launchActivity
    }

    var followJuristicMethod: Madhhab?

    var notificationParams: Map<TimeNames, NotificationParam>
    /**
     * A list of pairs rather than a map, so the order in which names appear is kept.
     */
    var timesVisible: List<Pair<TimeNames, Boolean>>
    var iqamaParams: Map<TimeNames, IqamaParam>?

    val player: PrayerTimePlayer

    val showTimes: Flow<List<TimeNames>>

    val timesAndNextTime: Flow<Result<TimesAndNextTimeResult>>

    suspend fun onStart()

    /**
     * LocalDate.now() is evaluated afresh on each call that omits date, so the default day changes
     * after midnight.
     */
    fun getTimes(date: LocalDate = LocalDate.now(), placemark: IPlacemark? = null): Result<TimesResult>

    fun getTimesAndNextTime(
        date: LocalDate = LocalDate.now(),
        placemark: IPlacemark? = null,
    ): Result<TimesAndNextTimeResult>

    /**
     * Unlike the other queries, both dates must be given; only placemark has a default.
     */
    fun getTimesByInterval(
        startDate: LocalDate,
        endDate: LocalDate,
        placemark: IPlacemark? = null,
    ): Result<TimesByIntervalResult>
}
