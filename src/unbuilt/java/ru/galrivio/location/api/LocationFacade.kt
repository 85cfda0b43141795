package ru.galrivio.location.api

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.galrivio.location.api.model.LocationError
import ru.galrivio.location.api.model.LocationPriority
import ru.galrivio.location.api.model.Placemark
import ru.galrivio.location.internal.data.model.AutomaticLocationUpdate
import ru.galrivio.location.internal.data.storage.CrossAppSync
import ru.galrivio.location.internal.data.storage.automatic.location.update.AutomaticLocationUpdateStorage
import ru.galrivio.location.internal.data.storage.placemark.PlacemarkStorage
import unnamed.Logger

/**
 * Фасад модуля местоположения.
 *
 * Управляет определением геопозиции, геокодированием и синхронизацией с соседними приложениями.
 * Собирается через `LocationFacadeBuilder`.
 *
 * @property placemark текущий населённый пункт пользователя (автообновляемый через [StateFlow])
 * @property automaticLocationUpdate флаг автоматического обновления геолокации (автообновляемый через [Flow])
 */
class LocationFacade internal constructor(
    val geocoderManager: GeocoderManager,
    val permissionManager: LocationPermissionManager,
    val locationManager: LocationManager,
    private val placemarkSync: CrossAppSync<Placemark>,
    private val automaticLocationUpdateSync: CrossAppSync<AutomaticLocationUpdate>,
    private val placemarkStorage: PlacemarkStorage,
    private val automaticLocationUpdateStorage: AutomaticLocationUpdateStorage,
    private val coroutineScope: CoroutineScope,
) {

    companion object {
        /**
         * Volatile so that a facade built on one thread is visible to callers on others.
         */
        @Volatile
        var instanceOrNull: LocationFacade? = null
            internal set

        @Volatile
        internal var performance: LocationPerformanceService? = null

        /**
         * Возвращает singleton фасада.
         *
         * @throws IllegalStateException если фасад ещё не собран через `LocationFacadeBuilder`.
         */
        fun getInstance(): LocationFacade {
            return instanceOrNull
                ?: error(
                    "LocationFacade ещё не собран — вызови " +
                        "LocationFacadeBuilder(context).apiKey(..).build()"
                )
        }
    }

    /**
     * Последнее сохранённое местоположение.
     * Автоматически обновляется при изменении в хранилище (в том числе от другой копии приложения).
     * Начальное значение читается из хранилища синхронно через [runBlocking].
     */
    val placemark: StateFlow<Placemark?> = placemarkStorage
        .data
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = runBlocking { placemarkStorage.data.first() }
        )

    /**
     * Включено ли автоматическое обновление геолокации.
     * Автоматически обновляется при изменении в хранилище (в том числе от другой копии приложения).
     * Перед первой эмиссией дожидается первичной синхронизации настройки.
     */
    val automaticLocationUpdate: Flow<Boolean> = flow {
        // The lazy sync starts with the first collector, and every collector waits for it, so
        // nothing is emitted before the first sync attempt ends.
        initialAutomaticLocationUpdate.await()
        emitAll(
            automaticLocationUpdateStorage.data
                .map { it?.value ?: true }
        )
    }

    /**
     * Deferred, завершающая первичную синхронизацию настройки автоматического обновления.
     * Ошибки синхронизации игнорируются.
     */
    private val initialAutomaticLocationUpdate: Deferred<Unit> = coroutineScope.async(start = CoroutineStart.LAZY) {
        // Sync failures are swallowed so that collectors still get the stored value and are not
        // left waiting.
        try {
            automaticLocationUpdateSync.syncFreshest()
        } catch (e: Throwable) {
        }
    }

    init {
        // The saved placemark is synced once at construction; the automatic-update setting waits
        // for its first collector.
        coroutineScope.launch { placemarkSync.syncFreshest() }
        placemarkSync.observeSiblings()
        automaticLocationUpdateSync.observeSiblings()
    }

    /**
     * Синхронизирует данные с соседними приложениями и запускает обновление местоположения.
     */
    fun onStart() {
        // These run concurrently; only LocationError from the update is ignored, and any other
        // exception reaches the scope.
        coroutineScope.launch { placemarkSync.syncFreshest() }
        coroutineScope.launch { automaticLocationUpdateSync.syncFreshest() }
        coroutineScope.launch {
            try {
                updateLocation()
            } catch (e: LocationError) {
                // ошибка определения местоположения здесь игнорируется
            }
        }
    }

    /**
     * Включает или выключает автоматическое обновление геолокации.
     * Настройка записывается в хранилище.
     */
    suspend fun setAutomaticLocationUpdate(enabled: Boolean) {
        automaticLocationUpdateStorage.set(enabled)
    }

    /**
     * Сохраняет местоположение в хранилище.
     *
     * @param placemark населённый пункт, либо `null` для сброса
     */
    suspend fun setPlacemark(placemark: Placemark?) {
        placemarkStorage.set(placemark)
    }

    /**
     * Определяет текущее местоположение пользователя.
     * При параллельных вызовах общая активная операция и её результат возвращаются всем вызывающим.
     *
     * @param forceUpdate если true, при включённом автообновлении обновляет и свежее сохранённое местоположение
     * @return текущий населённый пункт пользователя
     */
    suspend fun updateLocation(forceUpdate: Boolean = false): Placemark? = coroutineScope.async {
        // The body runs in the facade's scope, so cancelling the caller stops only its wait, not
        // the update itself.
        val option = placemark.value
        val autoUpdate = automaticLocationUpdate.first()
        val trace = performance?.startTrace()
        trace?.run {
            set("has_placemark", option != null)
            set("automatic_location_update", autoUpdate)
            set("location_vendor", locationManager.vendor.name)
            set("geocoder_vendor", geocoderManager.vendor.name)
        }
        try {
            // Fresh means saved less than a minute ago: a placemark saved 30 s ago is fresh unless
            // forceUpdate is true.
            val isFresh = option != null &&
                !forceUpdate &&
                Duration.between(option.timestamp, Instant.now()) < Duration.ofMinutes(1)
            // && binds tighter than ||, so with no saved placemark a fetch always happens, even
            // when automatic updates are off.
            if (option == null || autoUpdate && !isFresh) {
                val currentUpdate = mutex.withLock {
                    // A finished deferred is not reused, so a completed or failed fetch is never
                    // handed to new callers.
                    activeUpdate?.takeIf { it.isActive }
                        ?: coroutineScope.async(Dispatchers.Default) {
                            // Получает координаты, при выходе за регион текущего местоположения
                            // выполняет обратное геокодирование и сохраняет результат.
                            try {
                                val location =
                                    locationManager.getCurrentLocation(LocationPriority.HIGH_ACCURACY).getOrThrow()
                                val region = option?.region
                                // Reverse geocoding runs only when there is no saved placemark, it
                                // has no region, or the new coordinates fall outside that region.
                                if (option == null || region == null || !region.contains(location)) {
                                    val placemark = geocoderManager.resolvePlacemark(location)
                                    val status =
                                        if (placemark.enLocale != null && placemark.systemLocale != null) "success" else "failure"
                                    trace?.set("placemark_changed", true)
                                    trace?.set("geocoder_status", status)
                                    // Saving goes through storage, which then updates the
                                    // placemark StateFlow.
                                    setPlacemark(placemark)
                                    placemark
                                } else {
                                    trace?.set("placemark_changed", false)
                                    trace?.set("geocoder_status", "not called")
                                    option
                                }
                            } finally {
                                // Cleared on every outcome, so the next call starts a new fetch.
                                // The clear takes the same lock as the assignment, so it cannot
                                // run before activeUpdate is set.
                                mutex.withLock { activeUpdate = null }
                            }
                        }.also { activeUpdate = it }
                }
                // Every caller sharing this fetch gets the same result or the same exception.
                val result = currentUpdate.await()
                trace?.set("status", "success")
                result
            } else {
                trace?.set("placemark_changed", false)
                trace?.set("status", "success")
                option
            }
        } catch (exception: Exception) {
            trace?.set("error",exception::class.simpleName.toString())
            trace?.set("status","failure")
            Logger.log(exception, { "Location update failed" }, "ru.galrivio.location/LocationFacade.kt", 161)
            throw  exception
        } finally {
            // The trace is stopped on every path, including failures.
            trace?.stopTrace("ia_location", "update_location")
        }
    }.await()

    /** Активная корутина текущей операции определения местоположения. */
    private var activeUpdate: Deferred<Placemark?>? = null

    /** Блокировка для взаимоисключения при создании активной корутины. */
    private val mutex = Mutex()
}
