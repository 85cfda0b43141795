/*
 * Provides one process-wide location facade: a lazily built singleton takes repositories, use
 * cases and analytics from a Dagger component, plus a time-zone lookup. It exposes permission and
 * provider prompts, search, reverse geocoding and location updates. Permission and provider
 * results from Activity Result launchers go through two handlers that store an authorization
 * status and emit it on a shared flow. updateLocation reads that status, the automatic-update
 * preference and the stored placemark, then re-emits the stored placemark, reports a failure, or
 * reverse-geocodes a fresh fix and stores it through the placemark setter. A launcher must be
 * registered or remembered before its launch or request call, since those calls do nothing while
 * the launcher field is null.
 */
package ru.galrivio.location.internal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.galrivio.location.api.IALocationAnalyticsService
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.api.model.UpdateLocationError
import ru.galrivio.location.api.model.UpdateLocationResult
import ru.galrivio.location.internal.data.mapper.mapTotoPlacemark
import ru.galrivio.location.internal.data.repository.LocationAuthorizationRepository
import ru.galrivio.location.internal.data.repository.LocationRepository
import ru.galrivio.location.internal.data.repository.PlacemarkRepository
import ru.galrivio.location.internal.data.storage.LocationStorage
import ru.galrivio.location.internal.data.utils.getLocationProviderIntent
import ru.galrivio.location.internal.data.utils.LocationUtil
import ru.galrivio.location.internal.di.DaggerLocationComponent
import ru.galrivio.location.internal.di.LocationComponent
import ru.galrivio.location.internal.domain.Analytics
import ru.galrivio.location.internal.domain.ReverseGeocodingUseCase
import ru.galrivio.location.internal.domain.SearchLocationUseCase
import timezone.IaTimeZone
import timezone.TimeZoneFactory

/**
 * The constructor is private, so instances come only from initialize, which hands every dependency
 * except the time-zone lookup over from the component.
 */
class LocationFacadeImpl private constructor(
    val applicationContext: Context,
    val locationStorage: LocationStorage,
    val searchLocationUseCase: SearchLocationUseCase,
    val reverseGeocodingUseCase: ReverseGeocodingUseCase,
    val locationUtil: LocationUtil,
    val locationRepository: LocationRepository,
    private val locationAuthorizationRepository: LocationAuthorizationRepository,
    private val placemarkRepository: PlacemarkRepository,
    private val iaTimeZone: IaTimeZone,
    private val analytics: Analytics
) : LocationFacadeApi {
    /**
     * Holds the singleton and its component, built with double-checked locking: a fast
     * unsynchronized read, then a second check inside the lock so that two racing callers build
     * only one instance.
     */
    companion object {
        /**
         * Volatile makes a write done inside the lock visible to threads that read the field on
         * the unsynchronized fast path.
         */
        @Volatile
        private var instance: LocationFacadeApi? = null
        @Volatile
        private var component: LocationComponent? = null

        /**
         * Preference key for the automatic-update flag kept in locationStorage; a missing entry
         * reads as true.
         */
        private val AUTOMATIC_UPDATE_LOCATION_KEY = booleanPreferencesKey("automatic_update_location_key")

        /**
         * Only the first call builds anything; later calls return the existing instance and ignore
         * their context, apiKey and analytics arguments.
         */
        fun initialize(
            context: Context,
            apiKey: String,
            analytics: IALocationAnalyticsService?
        ): LocationFacadeApi =
            instance ?: synchronized(this) {
                instance ?: run {
                // An already built component is reused, so the Dagger graph is created at most
                // once even if the instance field is still empty.
                component = component ?: DaggerLocationComponent.factory().create(
                    context,
                    analytics
                )
                // A non-null local copy shadows the volatile field, so the following reads neither
                // repeat the volatile access nor need null checks.
                val component = requireNotNull(component)
                LocationFacadeImpl(
                    applicationContext = context,
                    locationStorage = component.locationStorage,
                    searchLocationUseCase = component.searchLocationUseCase,
                    reverseGeocodingUseCase = component.reverseGeocodingUseCase,
                    locationUtil = component.locationUtil,
                    locationRepository = component.locationRepository,
                    locationAuthorizationRepository = component.locationAuthorizationRepository,
                    placemarkRepository = component.placemarkRepository,
                    iaTimeZone = TimeZoneFactory.create(context, apiKey),
                    analytics = component.analytics
                ).also { instance = it }
                }
            }

        /**
         * Throws an Error rather than an Exception if initialize has not run yet, so a plain catch
         * of Exception does not catch it.
         */
        fun getInstance(): LocationFacadeApi =
            instance ?: throw Error("LocationFacade Singleton is not initialized. Call initialize first.")
    }

    /**
     * Compose launcher set by rememberLocationPermission and used only by
     * launchLocationPermission; the Activity launcher below pairs with registerLocationPermission
     * and requestLocationPermission.
     */
    private var locationPermissionLauncherComposable: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>? =
        null
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Compose launcher set by rememberLocationProvider and used only by launchLocationProvider;
     * the Activity launcher below pairs with registerLocationProvider and requestLocationProvider.
     */
    private var locationProviderLauncherComposable: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>? =
        null
    private var locationProviderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Scope for every flow emission; Main is the default dispatcher, and updateLocation overrides
     * it with Default.
     */
    internal val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * No replay and no buffer: a collector gets only the values emitted after it subscribes, and a
     * value emitted with no subscribers is lost.
     */
    private val _authorizationStatus = MutableSharedFlow<LocationAuthorizationStatus>()
    override val authorizationStatusFlow: Flow<LocationAuthorizationStatus> = _authorizationStatus

    private val _didUpdateLocation = MutableSharedFlow<UpdateLocationResult>()
    override val didUpdateLocation: Flow<UpdateLocationResult> = _didUpdateLocation

    private val _automaticUpdateLocationsFlow = MutableSharedFlow<Boolean>()
    override val automaticUpdateLocationsFlow: Flow<Boolean> = _automaticUpdateLocationsFlow

    private var locationUpdateJob: Job? = null

    /**
     * Read from the repository on each access, so it reflects the last setAuthorizationStatus call
     * even before collectors see the emission.
     */
    override val authorizationStatus: LocationAuthorizationStatus
        get() = locationAuthorizationRepository.get()

    /**
     * Blocks the calling thread until DataStore delivers its first value; the default argument and
     * the elvis both make an absent value read as true.
     */
    override var automaticUpdateLocations: Boolean
        get() = runBlocking {
            locationStorage.getValue(AUTOMATIC_UPDATE_LOCATION_KEY, true).first() ?: true
        }
        set(value) {
            // The write finishes before the emission is launched, so a collector that reads the
            // getter on receipt sees the new value.
            runBlocking {
                locationStorage.setValue(key = AUTOMATIC_UPDATE_LOCATION_KEY, value = value)
            }
            coroutineScope.launch {
                _automaticUpdateLocationsFlow.emit(value = value)
            }
        }
    /**
     * Assigning null leaves the stored placemark unchanged and emits nothing.
     */
    override var placemark: IPlacemark?
        get() = placemarkRepository.getPlacemark()
        set(value) {
            value ?: return

            placemarkRepository.setPlacemark(value)

            // Analytics is updated before Success is emitted, and both run later on the Main
            // scope, after the setter has already returned.
            coroutineScope.launch {
                analytics.setPlacemark(value)

                _didUpdateLocation.emit(
                    value = UpdateLocationResult.Success(
                        placemark = value,
                        isChange = true
                    )
                )
            }
        }

    /**
     * Requests both fine and coarse permission; handleLocationPermissionResult treats the result
     * as granted only if every entry is true.
     */
    override fun launchLocationPermission() {
        locationPermissionLauncherComposable?.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * The request arrives through a callback; a null request means there is nothing to launch, so
     * no result handler runs.
     */
    override fun launchLocationProvider() {
        getLocationProviderIntent(applicationContext) { request ->
            if (request == null) {
                return@getLocationProviderIntent
            }
            locationProviderLauncherComposable?.launch(request)
        }
    }

    override fun locationEnabled(): Boolean =
        locationUtil.locationEnabled()

    override fun locationPermissionEnabled(): Boolean =
        locationUtil.locationPermissionEnabled()

    override fun locationProviderEnabled(): Boolean =
        locationUtil.locationProviderEnabled()

    /**
     * Re-emits the current stored status, so collectors that subscribed since the last change
     * receive it.
     */
    override suspend fun onStart() {
        _authorizationStatus.emit(value = authorizationStatus)
    }

    override fun registerLocationPermission(
        activity: ComponentActivity,
        enabled: (Boolean) -> Unit
    ) {
        // The Activity Result API requires registration before the activity is started; each call
        // replaces the previous launcher.
        locationPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            handleLocationPermissionResult(activity, permissions, enabled)
        }
    }

    override fun registerLocationProvider(
        activity: ComponentActivity,
        enabled: (Boolean) -> Unit
    ) {
        // A null ActivityResult is passed to the handler unchanged, where it counts as the
        // provider not being enabled.
        locationProviderLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            { result: ActivityResult? ->
                handleLocationProviderResult(result, enabled)
            }
        )
    }

    @Composable
    override fun rememberLocationPermission(
        activity: ComponentActivity,
        enabled: (Boolean) -> Unit
    ) {
        // Reassigned on every recomposition; the launcher remembered for the current composition
        // is the one launchLocationPermission uses.
        locationPermissionLauncherComposable = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions()
        ) { permission ->
            handleLocationPermissionResult(activity, permission, enabled)
        }
    }

    @Composable
    override fun rememberLocationProvider(enabled: (Boolean) -> Unit) {
        // Like the permission launcher, reassigned on every recomposition of the caller.
        locationProviderLauncherComposable = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            handleLocationProviderResult(result, enabled)
        }
    }

    /**
     * Does nothing until registerLocationPermission has run.
     */
    override fun requestLocationPermission() {
        locationPermissionLauncher?.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    override fun requestLocationProvider() {
        getLocationProviderIntent(applicationContext) { request ->
            if (request == null) {
                return@getLocationProviderIntent
            }
            locationProviderLauncher?.launch(request)
        }
    }

    override suspend fun reverseGeocoding(
        latitude: Double,
        longitude: Double,
        locale: Locale
    ): Result<IPlacemark> =
        reverseGeocodingUseCase.execute(latitude, longitude, locale)

    override suspend fun searchLocation(query: String, locale: Locale): Result<List<IPlacemark>> =
        searchLocationUseCase.execute(query, locale)

    /**
     * Single-flight guard: while a previous update job is still running, a new call returns
     * without emitting anything.
     */
    override fun updateLocation() {
        if (locationUpdateJob?.isActive == true) return

        // Runs on Default because the blocking preference read and the lookups below should not
        // run on the main thread.
        locationUpdateJob = coroutineScope.launch(Dispatchers.Default) {
            // One snapshot of the stored placemark, so every branch and the geofence check use the
            // same value.
            val placemark = placemark

            // Each status other than AuthorizedWhenUseApp ends with NoAccess and no location fix
            // is requested.
            when (authorizationStatus) {
                LocationAuthorizationStatus.NotDetermined,
                LocationAuthorizationStatus.Denied,
                LocationAuthorizationStatus.Blocked,
                LocationAuthorizationStatus.ProviderDisabled -> {
                    _didUpdateLocation.emit(
                        value = UpdateLocationResult.Failed(
                            error = UpdateLocationError.NoAccess()
                        )
                    )
                    return@launch
                }

                LocationAuthorizationStatus.AuthorizedWhenUseApp -> {
                    // With automatic updates off, a stored placemark is re-emitted with isChange
                    // false; without one the result is AutomaticUpdateLocationsDisabled.
                    if (automaticUpdateLocations.not()) {
                        if (placemark != null) {
                            _didUpdateLocation.emit(
                                value = UpdateLocationResult.Success(
                                    placemark = placemark,
                                    isChange = false
                                )
                            )
                        } else {
                            _didUpdateLocation.emit(
                                value = UpdateLocationResult.Failed(
                                    error = UpdateLocationError.AutomaticUpdateLocationsDisabled()
                                )
                            )
                        }

                        return@launch
                    }

                    // A null fix falls back the same way: the stored placemark with isChange
                    // false, otherwise NotFound.
                    val location = locationRepository.getLocation()

                    if (location == null) {
                        if (placemark != null) {
                            _didUpdateLocation.emit(
                                value = UpdateLocationResult.Success(
                                    placemark = placemark,
                                    isChange = false
                                )
                            )
                        } else {
                            _didUpdateLocation.emit(
                                value = UpdateLocationResult.Failed(
                                    error = UpdateLocationError.NotFound()
                                )
                            )
                        }
                        return@launch
                    }

                    // isInGeofence returns false for a null placemark, so requireNotNull in this
                    // branch never throws.
                    if (isInGeofence(location, placemark)) {
                        _didUpdateLocation.emit(
                            value = UpdateLocationResult.Success(
                                placemark = requireNotNull(placemark),
                                isChange = false
                            )
                        )
                    } else {
                        // Both lookups use the same coordinates, one with the device default
                        // locale and one with English; a failed lookup becomes null instead of
                        // stopping the update.
                        val ruPlacemark = reverseGeocodingUseCase
                            .execute(location.latitude, location.longitude, Locale.getDefault())
                            .getOrNull()
                        val enPlacemark = reverseGeocodingUseCase
                            .execute(location.latitude, location.longitude, Locale.ENGLISH)
                            .getOrNull()
                        // If the time-zone lookup fails, the device's current zone id is used.
                        val timezoneId = iaTimeZone
                            .timeZoneId(location)
                            .getOrElse { ZoneId.systemDefault().id }

                        // This goes through the placemark setter, which stores the value, reports
                        // it to analytics and emits Success with isChange = true. A null value is
                        // dropped there with no store and no emission.
                        this@LocationFacadeImpl.placemark = mapTotoPlacemark(
                            location,
                            enPlacemark,
                            ruPlacemark,
                            timezoneId
                        )
                    }
                }
            }
        }
    }


    private fun handleLocationPermissionResult(
        activity: ComponentActivity,
        permissions: Map<String, Boolean>,
        enabled: (Boolean) -> Unit
    ) {
        // An empty map counts as not granted; so does a partial grant, for example fine false and
        // coarse true gives false.
        val isGranted = permissions.isNotEmpty() && permissions.values.all { it }

        if (isGranted) {
            val isProviderEnabled = locationUtil.locationProviderEnabled()
            setAuthorizationStatus(
                status =
                    if (isProviderEnabled)
                        LocationAuthorizationStatus.AuthorizedWhenUseApp
                    else
                        LocationAuthorizationStatus.ProviderDisabled
            )
        } else {
            val locationPermissions = listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // True only when the system would show a rationale for both permissions.
            val needShowRationale = locationPermissions.all {
                shouldShowRequestPermissionRationale(
                    activity,
                    it
                )
            }

            // Rationale available means Denied; no rationale after an earlier Denied means
            // Blocked; otherwise nothing is stored or emitted.
            if (needShowRationale) {
                setAuthorizationStatus(status = LocationAuthorizationStatus.Denied)
            } else if (authorizationStatus == LocationAuthorizationStatus.Denied) {
                setAuthorizationStatus(status = LocationAuthorizationStatus.Blocked)
            }
        }

        // The callback runs on every path, after any status change, with the raw grant result.
        enabled(isGranted)
    }

    private fun handleLocationProviderResult(
        result: ActivityResult?,
        enabled: (Boolean) -> Unit
    ) {
        // Permission is checked again here because a provider prompt can finish with OK while
        // permission is not granted.
        val isPermissionEnabled = locationUtil.locationPermissionEnabled()
        // Only RESULT_OK counts; a cancelled prompt or a null result gives false.
        val isProviderEnabled = result?.resultCode == Activity.RESULT_OK

        // For example, RESULT_OK with permission missing stores ProviderDisabled, yet enabled
        // still receives true.
        setAuthorizationStatus(
            status =
                if (isPermissionEnabled && isProviderEnabled) {
                    LocationAuthorizationStatus.AuthorizedWhenUseApp
                } else {
                    LocationAuthorizationStatus.ProviderDisabled
                }
        )

        enabled(isProviderEnabled)
    }

    /**
     * True only when the stored placemark has a region and the fix lies inside it, borders
     * included.
     */
    private fun isInGeofence(location: Location, placemark: IPlacemark?): Boolean {
        val region = placemark?.iRegion ?: return false
        // LatLngBounds rejects a southwest latitude greater than the northeast latitude, so such a
        // region throws here.
        val bounds = LatLngBounds(
            LatLng(region.southwestLat, region.southwestLng),
            LatLng(region.northeastLat, region.northeastLng)
        )
        val point = LatLng(location.latitude, location.longitude)

        val latInRange = bounds.southwest.latitude <= point.latitude && point.latitude <= bounds.northeast.latitude
        // Bounds whose southwest longitude exceeds the northeast one cross the antimeridian.
        val lngInRange = if (bounds.southwest.longitude <= bounds.northeast.longitude) {
            bounds.southwest.longitude <= point.longitude && point.longitude <= bounds.northeast.longitude
        } else {
            // Example: southwest longitude 170 and northeast -170 give a range across the
            // antimeridian; point 175 passes because 175 ≥ 170, while 0 fails both tests.
            bounds.southwest.longitude <= point.longitude || point.longitude <= bounds.northeast.longitude
        }

        return latInRange && lngInRange
    }

    /**
     * Stores the status synchronously and then emits it asynchronously on the Main scope, so the
     * authorizationStatus getter changes before collectors are notified.
     */
    private fun setAuthorizationStatus(status: LocationAuthorizationStatus) {
        runBlocking {
            locationAuthorizationRepository.set(status)
        }
        coroutineScope.launch {
            _authorizationStatus.emit(value = status)
        }
    }
}
