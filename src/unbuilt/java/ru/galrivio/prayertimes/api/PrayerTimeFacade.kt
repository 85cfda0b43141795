package ru.galrivio.prayertimes.api

import Ab.c_2
import Hb.i
import android.content.Context
import gb.k_2
import java.time.LocalDate
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.prayertimes.api.models.IqamaParam
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import ru.galrivio.prayertimes.internal.domain.usecase.GetLocalNotificationSoundsUseCaseImpl
import ru.galrivio.prayertimes.internal.domain.usecase.GetRemoteNotificationSoundsUseCaseImpl

interface PrayerTimeFacade {

    companion object {
        /**
         * Public constant, so callers may depend on this exact text.
         */
        const val TIME_NOTIFICATION_CHANNEL_ID = "prayer_time_notification_channel_id"

        fun getInstance(): PrayerTimeFacade = PrayerTimeFacadeImpl.getInstance()

        /**
         * The analytics service is optional and defaults to null.
         */
        fun initialize(
            applicationContext: Context,
            apiKey: String,
            service: PrayerTimeAnalyticsService? = null,
        ): PrayerTimeFacade = PrayerTimeFacadeImpl
            .initialize(applicationContext, apiKey, service)

        /**
         * Each call builds a new use case from the given context, independent of the facade
         * instance.
         */
        fun getLocalNotificationSoundsUsecase(applicationContext: Context): GetLocalNotificationSoundsUsecase {
            return GetLocalNotificationSoundsUseCaseImpl(applicationContext)
        }

        fun getRemoteNotificationSoundsUsecase(applicationContext: Context): GetRemoteNotificationSoundsUsecase {
            return GetRemoteNotificationSoundsUseCaseImpl(applicationContext)
        }

        /**
         * The receiver is not used: the settings go to PrayerTimeFacadeImpl.getInstance(), and
         * that instance is what gets returned.
         */
        fun PrayerTimeFacade.enableNotification(
            smallIcon: Int,
            prepareNotificationContent: c_2? = null,
        ): PrayerTimeFacade = PrayerTimeFacadeImpl.getInstance().apply {
            setNotificationEnabled(true)
            setNotificationSmallIconRes(smallIcon)
            // A null prepareNotificationContent, the default, is passed on as is.
            setNotificationContent(prepareNotificationContent)
        }
    }

    var followJuristicMethod: Madhhab

    var notificationParams: Map<TimeNames, NotificationParam>
    var timesVisible: List<k_2>
    var iqamaParams: Map<TimeNames, IqamaParam>

    val player: PrayerTimePlayer

    val showTimes: i<Result<List<TimeModel>>>

    val timesAndNextTime: i<Result<TimesAndNextTime>>

    suspend fun onStart()

    /**
     * The default date is taken at each call, and a null placemark is passed through.
     */
    fun getTimes(date: LocalDate = LocalDate.now(), placemark: IPlacemark? = null): Result<List<TimeModel>>

    /**
     * Unlike getTimes, the successful result here may hold null.
     */
    fun getTimesAndNextTime(
        date: LocalDate = LocalDate.now(),
        placemark: IPlacemark? = null,
    ): Result<TimesAndNextTime?>

    fun getTimesByInterval(
        startDate: LocalDate,
        endDate: LocalDate,
        placemark: IPlacemark? = null,
    ): Result<List<List<TimeModel>>>
}
