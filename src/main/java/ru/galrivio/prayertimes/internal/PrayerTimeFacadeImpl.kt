/*
 * Computes prayer times for a placemark and holds a single shared instance that publishes them
 * through a state flow, refusing every request until the subscription service reports
 * authorization. The property setters write to their repositories, then launch updateParams, which
 * recomputes times and reschedules the notification. timesAndNextTime computes lazily on first
 * collection and re-arms itself at each next prayer time. Location updates, authorization status,
 * subscription changes and the midnight poller started by onStart all push fresh results.
 * initialize must run before getInstance.
 */
package ru.galrivio.prayertimes.internal

import android.content.Context
import authorization.UnauthorizedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notification.NotificationContent
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.UpdateLocationResult
import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.PrayerTimePlayer
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException
import ru.galrivio.prayertimes.api.models.IqamaParam
import ru.galrivio.prayertimes.api.models.IqamaParam.Companion.time
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import ru.galrivio.prayertimes.api.models.TimesByIntervalResult
import ru.galrivio.prayertimes.api.models.TimesResult
import ru.galrivio.prayertimes.internal.data.repository.IqamaParamsRepository
import ru.galrivio.prayertimes.internal.data.repository.MadhabRepository
import ru.galrivio.prayertimes.internal.data.repository.NotificationParamsRepository
import ru.galrivio.prayertimes.internal.data.repository.PrayerParamsRepository
import ru.galrivio.prayertimes.internal.data.repository.TimesRepository
import ru.galrivio.prayertimes.internal.data.repository.TimesVisibleRepository
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.data.util.filterShowTimes
import ru.galrivio.prayertimes.internal.domain.NotificationTimeHelper
import ru.galrivio.prayertimes.internal.domain.PrayerTimePlayerImpl
import ru.galrivio.prayertimes.internal.presentation.util.createTimeNotificationChannel
import subscriptions.IASubscriptions
import subscriptions.createIASubscriptions
import java.time.LocalDate
import java.time.LocalTime

/**
 * The constructor is private, so instances come only from initialize, which builds every
 * dependency.
 */
internal class PrayerTimeFacadeImpl private constructor(
    context: Context,
    val prayerTimeAnalyticsService: PrayerTimeAnalyticsService?,
    private val locationFacadeApi: LocationFacadeApi,
    private val madhabRepository: MadhabRepository,
    private val timesRepository: TimesRepository,
    private val timesVisibleRepository: TimesVisibleRepository,
    private val prayerParamsRepository: PrayerParamsRepository,
    private val notificationTimeHelper: NotificationTimeHelper,
    private val notificationParamsRepository: NotificationParamsRepository,
    private val prayerTimePlayer: PrayerTimePlayerImpl,
    private val iaSubscriptions: IASubscriptions,
    private val iqamaParamsRepository: IqamaParamsRepository,
) : PrayerTimeFacade {

    /**
     * SupervisorJob keeps one failed collector or launched update from cancelling the others in
     * this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Replaced by each collectMidnight call, so at most one poller is tracked.
     */
    private var midnightJob: Job? = null
    /**
     * Holds the pending recalculation for the next prayer time; each new result in
     * timesAndNextTime cancels and replaces it.
     */
    private var nextTimeJob: Job? = null

    /**
     * Starts as false, so calls before authorizedFlow first emits are refused too.
     */
    private var authorized = false

    /**
     * Read by updateNotification; while notificationEnabled is false, no notification is
     * scheduled.
     */
    var notificationContent: NotificationContent? = null
    var notificationSmallIconRes: Int? = null
    var notificationEnabled: Boolean = false

    // Holds null until the first collector triggers loading of the stored value
    private val _showTimes = MutableStateFlow<List<Pair<TimeNames, Boolean>>?>(null)
    /**
     * On the first null value, onEach loads the stored list; filterNotNull drops the null, and the
     * loaded list arrives as the next emission.
     */
    override val showTimes: Flow<List<TimeNames>> =
        _showTimes.onEach { if (it == null) _showTimes.emit(timesVisible) }
            .filterNotNull()
            .map { value -> value.filterShowTimes() }

    // Holds null until the first collector triggers the first calculation
    private val _timesAndNextTime = MutableStateFlow<Result<TimesAndNextTimeResult>?>(null)
    /**
     * A failure result is passed on but schedules no timer, so it stays until another trigger
     * emits.
     */
    override val timesAndNextTime: Flow<Result<TimesAndNextTimeResult>> =
        _timesAndNextTime.onEach {
            if (it == null)
                _timesAndNextTime.emit(getTimesAndNextTime())
        }.filterNotNull().map { result ->
            val timesAndNextTimeResult = result.getOrNull()
            // Cancelling first keeps repeated emissions from stacking several pending timers.
            nextTimeJob?.cancel()
            timesAndNextTimeResult?.let {
                // Recalculate once the next prayer time is reached
                nextTimeJob = coroutineScope.launch(Dispatchers.IO) {
                    // For example, 90_000 ms left means a recalculation 90 s later; a zero or
                    // negative value resumes at once.
                    delay(timesAndNextTimeResult.nextTime.millsUntilNextTime)
                    // This emission re-enters the map above, which schedules the following prayer
                    // time, forming a chain.
                    _timesAndNextTime.emit(getTimesAndNextTime())
                }
            }
            result
        }

    /**
     * Exposes the same player instance that notificationParams clears the cache of.
     */
    override val player: PrayerTimePlayer = prayerTimePlayer

    init {
        // The channel exists before any notification can be scheduled through it.
        createTimeNotificationChannel(context)
        // Only a successful and changed location rewrites the stored prayer parameters; every
        // result, failure included, still recomputes and reschedules.
        locationFacadeApi.didUpdateLocation
            .onEach { result ->
                if (result is UpdateLocationResult.Success && result.isChange) {
                    prayerParamsRepository.updatePrayerParams(result.placemark.iLocation)
                }
                updateParams()
            }
            .launchIn(coroutineScope)
        // Every status emission recomputes; the outcome depends on the authorized flag and the
        // current placemark.
        locationFacadeApi.authorizationStatusFlow
            .onEach {
                _timesAndNextTime.emit(getTimesAndNextTime())
            }
            .launchIn(coroutineScope)
        // The flag is set before recomputing, so an unauthorized emission publishes the
        // UnauthorizedException failure.
        iaSubscriptions.authorizedFlow
            .onEach { isAuthorized ->
                authorized = isAuthorized
                if (!isAuthorized) {
                    _timesAndNextTime.emit(getTimesAndNextTime())
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Cancelling the old job keeps repeated onStart calls from running several pollers.
     */
    private fun collectMidnight() {
        midnightJob?.cancel()
        midnightJob = midnightFlow()
            .onEach {
                _timesAndNextTime.emit(getTimesAndNextTime())
            }
            .launchIn(coroutineScope)
    }

    // Polls the clock every second and emits when the date has changed since the last read
    private fun midnightFlow(): Flow<LocalTime> = flow {
        // The clock is first read one second after collection starts, then once per second; a read
        // showing a new date emits.
        var lastDate = LocalDate.now()
        delay(1_000)
        while (true) {
            val now = LocalTime.now()
            val today = LocalDate.now()
            // For example, if collection starts at 23:59:59.5, the read at 00:00:00.5 sees a new
            // date and emits once; later reads that day emit nothing.
            if (today != lastDate) {
                lastDate = today
                emit(now)
            }
            delay(1_000)
        }
    }

    /**
     * Times are published before the notification is rescheduled from the repositories.
     */
    private suspend fun updateParams() {
        _timesAndNextTime.emit(getTimesAndNextTime())
        updateNotification()
    }

    /**
     * The setter persists asynchronously, so a get right after a set can still return the old
     * value.
     */
    override var followJuristicMethod: Madhhab?
        get() = madhabRepository.get()
        set(value) {
            coroutineScope.launch {
                madhabRepository.set(value)
                updateParams()
            }
        }

    override var iqamaParams: Map<TimeNames, IqamaParam>?
        get() = iqamaParamsRepository.get()
        set(value) {
            // A null or empty map deletes the stored values; the repository write runs on the
            // caller's thread, and only the recompute is launched on IO.
            if (value.isNullOrEmpty()) iqamaParamsRepository.delete()
            else iqamaParamsRepository.set(value)
            coroutineScope.launch(Dispatchers.IO) {
                updateParams()
            }
        }

    override var notificationParams: Map<TimeNames, NotificationParam>
        get() = notificationParamsRepository.get()
        set(value) {
            coroutineScope.launch {
                notificationParamsRepository.set(value)
                // Passes the values read back from the repository after the write.
                prayerTimePlayer.clearCache(notificationParams)
                updateParams()
            }
        }

    override var timesVisible: List<Pair<TimeNames, Boolean>>
        get() = timesVisibleRepository.get()
        set(value) {
            coroutineScope.launch {
                // Collectors of showTimes see the new list before it is persisted.
                _showTimes.emit(value)
                timesVisibleRepository.set(value)
                updateParams()
            }
        }

    override fun getTimes(
        date: LocalDate,
        placemark: IPlacemark?,
    ): Result<TimesResult> {
        // The return inside run leaves getTimes itself. An explicit placemark wins, otherwise the
        // current one is used; with neither, the error is PlacemarkIsNull if location is enabled,
        // else LocationDisabled.
        if (!authorized) return Result.failure(UnauthorizedException())
        val iPlacemark = placemark ?: run {
            val newPlacemark = locationFacadeApi.placemark
            if (newPlacemark == null) {
                return if (locationFacadeApi.locationEnabled())
                    Result.failure(IAPrayerTimeException.PlacemarkIsNull())
                else Result.failure(
                    IAPrayerTimeException.LocationDisabled()
                )
            }
            newPlacemark
        }
        return Result.success(TimesResult(timesRepository.getTimes(date, iPlacemark)))
    }

    override fun getTimesAndNextTime(date: LocalDate, placemark: IPlacemark?): Result<TimesAndNextTimeResult> {
        if (!authorized) return Result.failure(UnauthorizedException())
        val iPlacemark = placemark ?: run {
            val newPlacemark = locationFacadeApi.placemark
            if (newPlacemark == null) {
                return if (locationFacadeApi.locationEnabled())
                    Result.failure(IAPrayerTimeException.PlacemarkIsNull())
                else Result.failure(
                    IAPrayerTimeException.LocationDisabled()
                )
            }
            newPlacemark
        }
        val timeModels = timesRepository.getTimes(date, iPlacemark)
        // Null when no iqama parameters are stored. Every key must have a model among timeModels,
        // or first throws NoSuchElementException.
        val iqamaTimes = iqamaParams?.map { entry ->
            val model = timeModels.first { it.name == entry.key }
            val time = model.time
            TimeModel(entry.key, entry.value.time(time))
        }

        return Result.success(
            TimesAndNextTimeResult(
                timeModels,
                iqamaTimes,
                timesRepository.getNextTime(iPlacemark),
                iPlacemark.iPlacemarkLocale?.name,
                locationFacadeApi.automaticUpdateLocations && locationFacadeApi.locationEnabled(),
            )
        )
    }

    override fun getTimesByInterval(
        startDate: LocalDate,
        endDate: LocalDate,
        placemark: IPlacemark?,
    ): Result<TimesByIntervalResult> {
        // Same authorization check and placemark resolution as getTimes, with the same two failure
        // types.
        if (!authorized) return Result.failure(UnauthorizedException())
        val iPlacemark = placemark ?: run {
            val newPlacemark = locationFacadeApi.placemark
            if (newPlacemark == null) {
                return if (locationFacadeApi.locationEnabled())
                    Result.failure(IAPrayerTimeException.PlacemarkIsNull())
                else Result.failure(
                    IAPrayerTimeException.LocationDisabled()
                )
            }
            newPlacemark
        }
        return Result.success(
            TimesByIntervalResult(
                timesRepository.getTimesByInterval(
                    startDate,
                    endDate,
                    iPlacemark
                )
            )
        )
    }

    /**
     * Starts midnight polling, then publishes times and the notification, and only then starts
     * location. Location updates that follow recompute again through didUpdateLocation.
     */
    override suspend fun onStart() {
        collectMidnight()
        _timesAndNextTime.emit(getTimesAndNextTime())
        updateNotification()
        locationFacadeApi.onStart()
    }

    internal fun updateNotification() {
        // Without a current placemark, or with notifications disabled, nothing is scheduled.
        if (locationFacadeApi.placemark == null || !notificationEnabled) return
        notificationTimeHelper.setNotification(
            notificationContent,
            notificationSmallIconRes,
        )
    }

    companion object {

        const val TIME_NOTIFICATION_CHANNEL_ID = "prayer_time_notification_channel_id"

        /**
         * Volatile makes the instance written inside synchronized visible to the unlocked read in
         * getInstance and initialize.
         */
        @Volatile
        private var instance: PrayerTimeFacadeImpl? = null

        /**
         * Throws Error until initialize has run once.
         */
        fun getInstance(): PrayerTimeFacadeImpl =
            instance ?: throw Error("PrayerTimeFacade Singleton is not initialized. Call initialize first.")

        /**
         * Later calls return the existing instance and ignore their apiKey and analytics service.
         * All repositories share one PrayerTimesStorage, and TimesRepository receives the same
         * repository objects the facade uses.
         */
        fun initialize(
            applicationContext: Context,
            apiKey: String,
            prayerTimeAnalyticsService: PrayerTimeAnalyticsService?,
        ): PrayerTimeFacadeImpl = instance ?: synchronized(this) {
            val prayerParamsRepository = PrayerParamsRepository(applicationContext)
            val timesStorage = PrayerTimesStorage(applicationContext)
            val timesVisibleRepository = TimesVisibleRepository(applicationContext, timesStorage)
            val madhabRepository = MadhabRepository(timesStorage)
            val notificationParamsRepository =
                NotificationParamsRepository(applicationContext, timesStorage)
            val iqamaParamsRepository = IqamaParamsRepository(timesStorage)
            instance ?: PrayerTimeFacadeImpl(
                applicationContext,
                prayerTimeAnalyticsService,
                LocationFacadeApi.initialize(applicationContext, apiKey),
                madhabRepository,
                TimesRepository(
                    timesVisibleRepository,
                    prayerParamsRepository,
                    madhabRepository,
                    iqamaParamsRepository,
                ),
                timesVisibleRepository,
                prayerParamsRepository,
                NotificationTimeHelper(applicationContext, notificationParamsRepository,
                    timesVisibleRepository),
                notificationParamsRepository,
                PrayerTimePlayerImpl.getInstance(applicationContext),
                createIASubscriptions(applicationContext, apiKey),
                iqamaParamsRepository,
            ).also {
                // Publishing inside the lock means a second thread that reaches the lock finds the
                // instance and builds no new facade.
                instance = it
            }
        }
    }
}
