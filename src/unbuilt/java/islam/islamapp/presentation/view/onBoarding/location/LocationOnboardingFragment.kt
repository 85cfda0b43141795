/*
 * Runs the location step of onboarding, which ends either when location works or when the user
 * picks a city. Each onResume re-reads three flags from PermissionChecker and goes down a ladder:
 * blocked permission shows a settings button, missing permission asks for it, GPS off opens the
 * system location dialog, and otherwise it refreshes PrayerCalculator and leaves. The permission
 * callback and onActivityResult overwrite the same nullable flags that onResume reads. Picking a
 * Places Autocomplete city saves its coordinates and finishes without GPS. onViewCreated must bind
 * the views before onResume sets their text.
 */
package islam.islamapp.presentation.view.onBoarding.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.z_2
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

import islam.islamapp.R

import org.json.JSONObject

import java.util.Locale

import settings.PermissionState
import permissions.PermissionChecker
import prayertimes.PrayerCalculator
import analytics.AnalyticsLogger
import config.RemoteConfig

class LocationOnboardingFragment : Fragment() {

    private val logTag = "LocationActivity - LOG: "

    /**
     * Built in onViewCreated with the context and 17; finishOnboarding passes it
     * IS_ONBOARDING_FINISH.
     */
    private lateinit var appSettings: z_2

    // permissions
    private val locationRequestCode = 1
    /**
     * Stay null until onViewCreated first queries PermissionChecker; onResume queries again before
     * its !! reads, and the permission and activity-result callbacks overwrite them between
     * resumes.
     */
    private var locationServiceBlocked: Boolean? = null
    private var locationServiceEnabled: Boolean? = null
    private var gpsEnabled: Boolean? = null
    /**
     * Set when the user cancels the location-settings dialog and never reset, so onResume stops
     * reopening the dialog and only the Enable button opens it again.
     */
    private var locationSettingsDismissed = false

    private lateinit var selectLocationButton: Button
    private lateinit var allowLocationButton: Button
    private lateinit var locationText: TextView
    private lateinit var imageButton: ImageView

    // util
    private val placePickerRequestCode = 2

    /**
     * Binds the views, wires the city picker, takes a first reading of the three flags and logs it
     * as the screen-shown event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSettings = z_2(requireContext(), 17)

        allowLocationButton = view.findViewById(R.id.allowLocationBtn)
        selectLocationButton = view.findViewById(R.id.selectLocationBtn)
        locationText = view.findViewById(R.id.locationText)
        imageButton = view.findViewById(R.id.imageView)

        selectLocationButton.setOnClickListener {
            val fields = listOf(Place.Field.LAT_LNG, Place.Field.NAME)
            // Limits suggestions to the country of the default locale; for example, en_US gives
            // the one-entry list ["US"].
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setCountries(
                    listOf(
                        Locale.getDefault().country.uppercase()
                    )
                ).build(activity as Context)
            // Returns to onActivityResult under placePickerRequestCode (2). Only LAT_LNG and NAME
            // are requested, and these are the two fields that handler reads.
            startActivityForResult(intent, placePickerRequestCode)
        }

        locationServiceBlocked =
            PermissionChecker.instance().isLocationBlocked(requireContext())
        locationServiceEnabled =
            PermissionChecker.instance().isLocationServiceEnabled(requireContext())
        gpsEnabled = PermissionChecker.instance().isGpsEnabled(requireContext())

        // Uses the same three keys that finishOnboarding logs in its finish event.
        val logMap = JSONObject()
        logMap.put("Location service is blocked", locationServiceBlocked)
        logMap.put("Location service", locationServiceEnabled)
        logMap.put("GPS enabled", gpsEnabled)
        AnalyticsLogger.instance().logEvent("First launch location screen show", logMap)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_location, container, false)
    }

    /**
     * Runs again whenever the user comes back from the settings page or a system dialog, so the
     * prompt and button always match the current state. Each branch that shows a prompt replaces
     * the button's listener.
     */
    override fun onResume() {
        super.onResume()

        locationServiceBlocked =
            PermissionChecker.instance().isLocationBlocked(requireContext())
        locationServiceEnabled =
            PermissionChecker.instance().isLocationServiceEnabled(requireContext())
        gpsEnabled = PermissionChecker.instance().isGpsEnabled(requireContext())

        // Used only for the debug log below.
        val manager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // LocationManager.isLocationEnabled only exists from API 28 (P).
        if (SDK_INT >= Build.VERSION_CODES.P) {
            Log.d(logTag, "location: ${manager.isLocationEnabled}")
        }

        // Runtime permissions start at API 23 (M). Below that, both permission branches are
        // skipped and only gpsEnabled decides.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            // Once the permission is blocked, asking again shows no dialog, so the button opens
            // this app's system details page instead.
            if (locationServiceBlocked!!) {
                locationText.setText(R.string.locationPermissionBlocked)
                allowLocationButton.setText(R.string.settingsButton)

                allowLocationButton.setOnClickListener {
                    val intent = Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // The settings page opens as a separate task; returning to the app resumes
                    // this fragment, and the flags are read again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                // Skips the GPS check until the permission is resolved.
                return
            } else if (!locationServiceEnabled!!) {
                // A rationale is due when the user has refused before but is still allowed to be
                // asked. Then the request waits for a button tap; otherwise, as on the first
                // launch, it is made at once.
                val hasFineLocationPermissionReason =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                val hasCoarseLocationPermissionReason =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                if (hasFineLocationPermissionReason || hasCoarseLocationPermissionReason) {
                    locationText.setText(R.string.locationPermissionDisabled)
                    allowLocationButton.setText(R.string.allowButton)

                    allowLocationButton.setOnClickListener {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), 0
                        )
                    }
                } else {
                    // Request code 0; onRequestPermissionsResult handles the answer and does not
                    // look at the code.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 0
                    )
                }
                return
            }
        }

        // Reached only when the permission is granted, or below API 23.
        if (!gpsEnabled!!) {
            locationText.setText(R.string.locationProviderDisabled)
            allowLocationButton.setText(R.string.enableButton)

            allowLocationButton.setOnClickListener {
                checkLocationSettings()
            }
            // Opens the dialog on its own on each resume until the user has cancelled it once.
            if (!locationSettingsDismissed) {
                checkLocationSettings()
            }
        } else {
            // The remote-config values are copied into PrayerCalculator before update() so that
            // the update uses them.
            PrayerCalculator.geolocationNew =
                RemoteConfig.get().getBoolean("geolocation_new")
            PrayerCalculator.needLogGeolocation =
                RemoteConfig.get().getBoolean("need_log_geolocation")
            PrayerCalculator.update()

            finishOnboarding()
        }
    }

    /**
     * Asks Play services whether the current settings can serve a high-accuracy request that also
     * needs BLE. When they can't but the problem can be resolved, it opens the system dialog. The
     * empty success listener means nothing happens here when the settings already satisfy the
     * request.
     */
    private fun checkLocationSettings() {
        val locationRequest = LocationRequest.create()
        // Milliseconds (2000 and 1000). They only describe the requirement being checked; no
        // location updates are requested.
        locationRequest.interval = 2000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val listRequest = arrayListOf<LocationRequest>(locationRequest)
        val builder = LocationSettingsRequest.Builder()
            .addAllLocationRequests(listRequest)
            .setNeedBle(true)

        LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
            .addOnSuccessListener(requireActivity()) { }
            .addOnFailureListener(requireActivity()) { exception ->
                // Let the user turn on location through the system dialog
                if (exception is ResolvableApiException) {
                    // Called on the fragment so the answer arrives in this fragment's
                    // onActivityResult under locationRequestCode (1). Failures that can't be
                    // resolved are ignored, and the Enable prompt stays.
                    startIntentSenderForResult(
                        exception.resolution.intentSender,
                        locationRequestCode,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                }
            }
    }

    /**
     * Logs the finish event, marks onboarding finished and moves to main. It navigates only if the
     * current destination still has the action, so a second call after leaving is skipped instead
     * of letting navigate() throw.
     */
    private fun finishOnboarding() {
        val logMap = JSONObject()
        logMap.put("Location service is blocked", locationServiceBlocked)
        logMap.put("Location service", locationServiceEnabled)
        logMap.put("GPS enabled", gpsEnabled)
        AnalyticsLogger.instance().logEvent("First launch finish", logMap)
        appSettings.l(PermissionState.IS_ONBOARDING_FINISH, true)

        val navController = findNavController()
        navController.currentDestination?.getAction(R.id.actionLocationOnboardingToMain)
            ?.also { navController.navigate(R.id.actionLocationOnboardingToMain, bundleOf()) }
    }

    /**
     * Every non-success result returns early. Only settings RESULT_OK or a picked place falls
     * through to finishOnboarding.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == locationRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    PrayerCalculator.geolocationNew =
                        RemoteConfig.get().getBoolean("geolocation_new")
                    PrayerCalculator.needLogGeolocation =
                        RemoteConfig.get().getBoolean("need_log_geolocation")
                    PrayerCalculator.update()

                    // Set so the finish event logs GPS as enabled.
                    gpsEnabled = true
                }
                Activity.RESULT_CANCELED -> {
                    // onResume runs after this and re-reads the GPS state; the prompt then reopens
                    // only from the button while GPS stays off.
                    gpsEnabled = false
                    // The onResume that follows reads the GPS state again, and with this set it
                    // won't reopen the dialog.
                    locationSettingsDismissed = true
                    return
                }
                else -> return
            }
        } else if (requestCode == placePickerRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // On RESULT_OK the intent carries the place, and latLng and name are the
                    // fields requested in onViewCreated.
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    val lat = place.latLng!!.latitude
                    val lng = place.latLng!!.longitude
                    val cityName = place.name!!
                    // A saved city stands in for a GPS fix, so onboarding can finish even when the
                    // permission or GPS is off.
                    PrayerCalculator.saveLocation(lat, lng, cityName)
                    imageButton.visibility = View.INVISIBLE
                    requireView().findViewById<View>(R.id.locationHeader).visibility =
                        View.INVISIBLE
                }
                // The error status is read but not used; the screen stays as it was.
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data!!)
                    return
                }
                else -> return
            }
        } else {
            return
        }

        finishOnboarding()
    }

    /**
     * Goes through the fine and coarse results in order, and a later entry overwrites flags set by
     * an earlier one. For example, fine denied with a rationale sets enabled to false, and then
     * coarse granted sets it back to true.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        for ((i, permission) in permissions.withIndex()) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                locationServiceEnabled = true
                locationServiceBlocked = false
                // Creates a new instance with the same arguments as appSettings and passes it
                // JUST_BLOCKED with false.
                z_2(requireContext(), 17).l(PermissionState.JUST_BLOCKED, false)
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                val showRationale = shouldShowRequestPermissionRationale(permission)
                // A denial with no rationale means the system won't ask again, so only the
                // settings page can grant the permission from here.
                if (!showRationale) {
                    locationServiceEnabled = false
                    locationServiceBlocked = true
                    z_2(requireContext(), 17).l(PermissionState.JUST_BLOCKED, true)

                    locationText.setText(R.string.locationPermissionBlocked)
                    allowLocationButton.setText(R.string.settingsButton)

                    allowLocationButton.setOnClickListener {
                        val intent = Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                } else if (Manifest.permission.ACCESS_FINE_LOCATION == permission) {
                    locationServiceEnabled = false
                    locationServiceBlocked = false

                    locationText.setText(R.string.locationPermissionDisabled)
                    allowLocationButton.setText(R.string.allowButton)

                    allowLocationButton.setOnClickListener {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), 0
                        )
                    }
                }
            }
        }
    }
}
