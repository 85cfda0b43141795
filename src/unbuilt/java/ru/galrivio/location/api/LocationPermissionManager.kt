/*
 * Tracks the app's location authorization and location-services state, and drives the Compose
 * flows that ask the user to change it. resolveStatus builds the status from runtime permission
 * checks, LocationManager.isLocationEnabled, a manifest check for background location and two
 * flags kept in LocationStorage. The result is pushed into the status flow when providers change,
 * when any activity starts, and when a request flow returns. Each request composable remembers its
 * launchers and a ContinuationHolder, and returns a suspend function that stores its continuation
 * before launching, so the launcher callback can resume it with the re-evaluated status.
 */
package ru.galrivio.location.api

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.galrivio.location.api.model.LocationAuthorizationStatus
import ru.galrivio.location.api.model.LocationVendor
import ru.galrivio.location.internal.data.storage.LocationStorage
import ru.galrivio.location.internal.di.Singleton
import ru.galrivio.location.internal.permission.GpsResolution
import ru.galrivio.location.internal.permission.GpsResolver
import ru.galrivio.location.internal.utils.ContinuationHolder
import ru.galrivio.location.internal.utils.DefaultActivityLifecycleCallbacks
import ru.galrivio.location.internal.utils.resolveLocationVendor

/**
 * The resolver factories are lambdas, so only the one matching the detected vendor is ever invoked
 * and the other two are never called. The context must be an Application, because init casts it.
 */
@Singleton
class LocationPermissionManager(
    private val applicationContext: Context,
    private val locationStorage: LocationStorage,
    gmsResolver: () -> GpsResolver,
    hmsResolver: () -> GpsResolver,
    aospResolver: () -> GpsResolver,
) {
    /** GPS resolver matching the device's location vendor. */
    private val gpsResolver: GpsResolver = when (resolveLocationVendor(applicationContext)) {
        LocationVendor.GMS -> gmsResolver()
        LocationVendor.HMS -> hmsResolver()
        LocationVendor.AOSP -> aospResolver()
    }

    /**
     * Must stay declared above status, whose initializer calls resolveStatus and reads this field;
     * declared below it, the field would still be null while the class is being constructed.
     */
    private val locationManager =
        applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** True once the location permission is considered permanently denied, see [recheckPermanentlyDenied]. */
    private val permanentlyDenied = MutableStateFlow(value = false)

    /** Current authorization and location services status; re-evaluated on provider changes and activity starts. */
    val status = MutableStateFlow(value = resolveStatus())

    /**
     * Both listeners are registered on the application context, so they stay active for as long as
     * that context does.
     */
    init {
        // PROVIDERS_CHANGED_ACTION is a system broadcast, so it still arrives with
        // RECEIVER_NOT_EXPORTED, which only blocks other apps from sending it.
        ContextCompat.registerReceiver(
            applicationContext,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // For example, turning location off in the system UI moves the status to
                    // ServicesDisabled without the app polling.
                    recheckStatus()
                }
            },
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        (applicationContext as Application).registerActivityLifecycleCallbacks(
            object : DefaultActivityLifecycleCallbacks {
                // A grant or revoke made in Settings sends no providers broadcast, so a start,
                // such as returning from that screen, is where the change is picked up.
                override fun onActivityStarted(activity: Activity) {
                    recheckStatus()
                    // Permanent denial is refreshed here because its rationale check needs an
                    // Activity, which the broadcast receiver does not have.
                    recheckPermanentlyDenied(activity = activity)
                }
            },
        )
    }

    /**
     * Reports whether the location permission is permanently denied, re-evaluated for the given [activity]
     * because detection relies on [ActivityCompat.shouldShowRequestPermissionRationale].
     */
    fun permanentlyDenied(activity: Activity): StateFlow<Boolean> {
        // Every caller shares one flow instance, so refreshing it for one activity also updates
        // what other collectors see.
        recheckPermanentlyDenied(activity)
        return permanentlyDenied
    }

    /**
     * Whether background location can be requested with the runtime dialog.
     *
     * On Android 11 (API 30) and later background location is granted from the system Settings screen instead.
     */
    fun canRequestAlwaysAuthorizationWithDialog(): Boolean {
        // For example, API 29 returns true and API 30 (R) returns false.
        val canRequest = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
        return canRequest
    }

    /**
     * Checks whether GPS is already enabled or can be enabled through the resolver's dialog.
     *
     * The dialog itself is shown by [requestEnableGps].
     */
    suspend fun canRequestEnableGpsWithDialog(): Boolean {
        // Only probes the resolver; no dialog is shown here, since requestEnableGps launches the
        // resolution.
        val result = gpsResolver.checkAndResolve()
        val canRequest = when (result) {
            is GpsResolution.AlreadyEnabled, is GpsResolution.ResolutionRequired -> true
            is GpsResolution.Unavailable -> false
        }
        return canRequest
    }

    /**
     * Requests fine and coarse location permission, or opens the app settings screen when the
     * permission is permanently denied.
     *
     * The returned function resumes with the re-evaluated [LocationAuthorizationStatus] once the
     * system dialog or the settings screen returns.
     */
    @Composable
    fun requestWhenInUseAuthorization(): suspend () -> LocationAuthorizationStatus {
        // The composition must be hosted directly by an Activity; a wrapped context makes this
        // cast throw ClassCastException.
        val activity = LocalContext.current as Activity
        // Remembered so the launcher callbacks resume the same holder that the suspend function
        // filled, across recompositions.
        val continuationHolder = remember { ContinuationHolder<LocationAuthorizationStatus>() }
        val locationPermissionLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                hasRequestedPermission = true
                // An empty result means the request was interrupted without an answer, so only a
                // real answer marks the dialog as answered, which permanent-denial detection
                // requires.
                if (results.isNotEmpty()) {
                    hasAnsweredPermission = true
                }
                // Status and denial are refreshed before resuming, so the caller receives the
                // post-dialog values rather than the stale ones.
                recheckStatus()
                recheckPermanentlyDenied(activity = activity)
                continuationHolder.resume(status.value)
            }
        val appSettingsLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                recheckStatus()
                recheckPermanentlyDenied(activity = activity)
                continuationHolder.resume(status.value)
            }
        // Keyed on the launchers, so the returned function is rebuilt only when a launcher
        // instance changes.
        return remember(locationPermissionLauncher, appSettingsLauncher) {
            suspend {
                suspendCancellableCoroutine<LocationAuthorizationStatus> { deffered ->
                    continuationHolder.set(deffered)
                    // Denied already implies no permission granted and an earlier request. Adding
                    // permanent denial means the system would not show the dialog again, so the
                    // app details screen is opened instead.
                    if (status.value == LocationAuthorizationStatus.Denied && permanentlyDenied(activity).value) {
                        appSettingsLauncher.launch(appSettingsIntent())
                    } else {
                        locationPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests the background location permission, with the runtime dialog where the OS allows it
     * and through the app settings screen otherwise.
     *
     * The returned function resumes with the re-evaluated [LocationAuthorizationStatus].
     */
    @Composable
    fun requestAlwaysAuthorization(): suspend () -> LocationAuthorizationStatus {
        val continuationHolder = remember { ContinuationHolder<LocationAuthorizationStatus>() }
        val permissionLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
                recheckStatus()
                // The granted boolean is ignored; the status is recomputed, so AuthorizedAlways
                // appears only if isBackgroundGranted now holds.
                val result = status.value
                continuationHolder.resume(result)
            }
        val appSettingsLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                recheckStatus()
                continuationHolder.resume(status.value)
            }
        return remember(permissionLauncher, appSettingsLauncher) {
            suspend {
                suspendCancellableCoroutine<LocationAuthorizationStatus> { continuation ->
                    continuationHolder.set(continuation)
                    // On API 29 and below the runtime dialog is used; from API 30 the app details
                    // screen opens instead.
                    if (canRequestAlwaysAuthorizationWithDialog()) {
                        permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    } else {
                        val intent = appSettingsIntent()
                        appSettingsLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Requests GPS to be enabled, through the resolver's dialog when one is available and through
     * the system location settings screen otherwise.
     *
     * The returned function resumes with the re-evaluated [LocationAuthorizationStatus].
     */
    @Composable
    fun requestEnableGps(): suspend () -> LocationAuthorizationStatus {
        // Scope is tied to this composition, and the resolver check runs in it.
        val coroutineScope = rememberCoroutineScope()
        val continuationHolder = remember { ContinuationHolder<LocationAuthorizationStatus>() }
        val activityResultLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { _ ->
                recheckStatus()
                val result = status.value
                continuationHolder.resume(result)
            }
        val appSettingsLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                recheckStatus()
                continuationHolder.resume(status.value)
            }
        return remember(activityResultLauncher, appSettingsLauncher) {
            suspend {
                suspendCancellableCoroutine<LocationAuthorizationStatus> { continuation ->
                    continuationHolder.set(continuation)
                    // A new coroutine is needed because checkAndResolve suspends, while the
                    // suspendCancellableCoroutine block is not a suspending context.
                    coroutineScope.launch {
                        val result = gpsResolver.checkAndResolve()
                        // Throws if the composition's scope was cancelled during the check, so no
                        // launcher is started after leaving the screen.
                        ensureActive()
                        when (result) {
                            is GpsResolution.AlreadyEnabled -> {
                                // GPS is already on, so the caller is resumed at once without
                                // showing any UI.
                                recheckStatus()
                                continuationHolder.resume(status.value)
                            }
                            is GpsResolution.ResolutionRequired -> {
                                // Wraps the resolver's IntentSender so StartIntentSenderForResult
                                // can show the resolution dialog and report back.
                                val intentSenderRequest = IntentSenderRequest.Builder(result.intentSender).build()
                                activityResultLauncher.launch(intentSenderRequest)
                            }
                            is GpsResolution.Unavailable -> {
                                // Opens the system location settings rather than the app details
                                // screen, because services are toggled there.
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                appSettingsLauncher.launch(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the detailed [LocationAuthorizationStatus] - e.g. `AuthorizedWhenInUse` on a
     * foreground-only grant, or `AuthorizedAlways` once background location has also been granted.
     */
    internal fun resolveStatus(): LocationAuthorizationStatus {
        // Permissions are checked before services, so an app without permission reports Denied or
        // NotDetermined even when location is off.
        val granted = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseGranted = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Fine wins over coarse; coarse-only yields COARSE. If neither is granted, the elvis
        // returns early with Denied once a request has been made, otherwise NotDetermined.
        val accuracy = when {
            granted -> LocationAuthorizationStatus.Accuracy.FINE
            coarseGranted -> LocationAuthorizationStatus.Accuracy.COARSE
            else -> null
        } ?: return if (hasRequestedPermission) {
            LocationAuthorizationStatus.Denied
        } else {
            LocationAuthorizationStatus.NotDetermined
        }

        // Reached only with some permission granted; with services off, the accuracy is dropped
        // and ServicesDisabled is returned.
        val servicesEnabled = locationManager.isLocationEnabled
        if (!servicesEnabled) {
            return LocationAuthorizationStatus.ServicesDisabled
        }

        // For example, fine plus background gives AuthorizedAlways(FINE), and coarse alone gives
        // AuthorizedWhenInUse(COARSE).
        return if (isBackgroundGranted()) {
            LocationAuthorizationStatus.AuthorizedAlways(accuracy)
        } else {
            LocationAuthorizationStatus.AuthorizedWhenInUse(accuracy)
        }
    }

    /**
     * The package URI points the details screen at this app's own entry.
     */
    private fun appSettingsIntent(): Intent =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", applicationContext.packageName, null),
        )

    /**
     * Persisted so the NotDetermined versus Denied distinction survives restarts. runBlocking
     * makes the getter synchronous by blocking the caller until the first stored value, default
     * false, is read.
     */
    private var hasRequestedPermission: Boolean
        get() = runBlocking { locationStorage.getValue(KEY_WAS_EVER_REQUESTED, false).first() }
        set(value) {
            runBlocking {
                locationStorage.setValue(KEY_WAS_EVER_REQUESTED, value)
            }
        }

    /**
     * Written only when the permission dialog returned a non-empty result, and read by
     * recheckPermanentlyDenied.
     */
    private var hasAnsweredPermission: Boolean
        get() = runBlocking { locationStorage.getValue(KEY_WAS_EVER_ANSWERED, false).first() }
        set(value) {
            runBlocking {
                locationStorage.setValue(KEY_WAS_EVER_ANSWERED, value)
            }
        }

    /**
     * Holds only while the permission is currently granted; revoking it in Settings makes this
     * false on the next check.
     */
    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Public, and also used by resolveStatus to split AuthorizedAlways from AuthorizedWhenInUse.
     */
    fun isBackgroundGranted(): Boolean {
        // The manifest check comes first, since an undeclared permission is never granted.
        return if (declaredInManifest(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            // Not declared in the manifest, so it can never be granted
            false
        }
    }

    /**
     * Every status update in this class goes through here, so the flow always holds a fresh
     * resolveStatus result.
     */
    private fun recheckStatus() {
        status.value = resolveStatus()
    }

    /**
     * Re-evaluates the permanent-denial signal: no location permission is granted, the user has
     * answered the permission dialog before and the system no longer asks to show a rationale.
     */
    private fun recheckPermanentlyDenied(activity: Activity) {
        // For example, denied twice on a recent Android: nothing granted, answered is true and
        // rationale is false, so the result is true. After the first denial the rationale is
        // usually true, so the result stays false.
        val permanently = !isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            hasAnsweredPermission &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        // Assigning an equal value does not re-emit, so collectors are notified only when the
        // result flips.
        permanentlyDenied.value = permanently
    }

    /**
     * Any failure, such as the package lookup throwing, yields false, so background location is
     * treated as undeclared.
     */
    private fun declaredInManifest(permission: String): Boolean =
        runCatching {
            val packageManager = applicationContext.packageManager
            // Suppresses the deprecation warning on the int-flags overload of getPackageInfo.
            @Suppress("DEPRECATION")
            val packageInfo =
                packageManager.getPackageInfo(applicationContext.packageName, PackageManager.GET_PERMISSIONS)
            // requestedPermissions is null when the manifest requests none, and the null check
            // maps that to false.
            packageInfo.requestedPermissions?.contains(permission) == true
        }.getOrDefault(defaultValue = false)

    companion object {
        // These strings are the stored DataStore keys; renaming one drops the saved flag, which
        // falls back to false and makes a denied user read as NotDetermined again.
        private val KEY_WAS_EVER_REQUESTED = booleanPreferencesKey("was_ever_requested_location")
        private val KEY_WAS_EVER_ANSWERED = booleanPreferencesKey("was_ever_answered_location")
    }
}
