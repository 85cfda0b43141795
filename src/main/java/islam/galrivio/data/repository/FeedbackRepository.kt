/*
 * Builds one app-rating record from the rating, the comment, device details, the app version, the
 * current location and the time, and writes it to the Firebase Realtime Database. saveReview gets
 * device data from ManufactureDataProvider and the placemark from LocationFacadeApi. On first use
 * it fills the version name and Android ID into AppUtils, and later calls reuse those values. The
 * parts are assembled into an EvaluationDataModel before the single write.
 */
package islam.galrivio.data.repository

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.google.firebase.database.DatabaseReference
import app.model2.DeviceInfoDataModel
import app.model2.EvaluationDataModel
import app.model2.PlacemarkDataModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.UUID
import app.vendor.ManufactureDataProvider
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.IPlacemark
import app.util.AppUtils

class FeedbackRepository(
    private val databaseReference: DatabaseReference,
    private val context: Context,
    private val locationFacadeApi: LocationFacadeApi
) {

    /**
     * Rating and comment are stored as given, with no range or length check. The setValue task is
     * not awaited, so this returns before the write finishes and write failures are not reported
     * here.
     */
    suspend fun saveReview(rating: Int, comment: String) {
        // A fresh random key per call means every review creates a new node and never overwrites
        // an earlier one.
        val uuid = UUID.randomUUID().toString()
        val manufactureData = ManufactureDataProvider(context).getManufactureData()

        val placemark = locationFacadeApi.placemark

        // Interpreting local time in the system zone gives the real instant as Unix seconds.
        val dateTime = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()

        // The version name is read once and then cached in AppUtils
        if (AppUtils.versionName == null) {
            val packageManager = context.packageManager
            val packageName = context.packageName
            // API 33 and later use the PackageInfoFlags overload; older versions use the int-flags
            // overload.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))!!
            } else {
                packageManager.getPackageInfo(packageName, 0)!!
            }
            AppUtils.versionName = packageInfo.versionName
        }
        // Throws IllegalArgumentException if the package reported no version name.
        val versionName = requireNotNull(AppUtils.versionName)

        // The Android ID is read once and then cached in AppUtils
        if (AppUtils.androidId == null) {
            AppUtils.androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        // Throws if the secure setting returned null.
        val androidId = requireNotNull(AppUtils.androidId)

        // When custom OS data is absent, vendor and vendorVersion fall back to "UNKNOWN".
        // regionCode is the default locale's country, which can be an empty string.
        val deviceInfo = DeviceInfoDataModel(
            appVersion = versionName,
            identifierForVendor = androidId,
            model = manufactureData.manufacturer,
            modelName = manufactureData.model,
            regionCode = Locale.getDefault().country,
            systemName = "Android",
            systemVersion = manufactureData.androidVersion,
            vendor = manufactureData.customOS?.value ?: "UNKNOWN",
            vendorVersion = manufactureData.majorCustomOSVersion?.toString()
                ?: "UNKNOWN"
        )

        // Without a placemark, text fields are empty and coordinates are 0.0. altitude is always 0.
        val placemarkData = PlacemarkDataModel(
            administrative_area = placemark?.administrativeArea.orEmpty(),
            altitude = 0,
            iso_country_code = placemark?.isoCountryCode.orEmpty(),
            latitude = placemark?.iLocation?.latitude ?: 0.0,
            locality = placemark?.locality.orEmpty(),
            longitude = placemark?.iLocation?.longitude ?: 0.0,
            sub_administrative_area = placemark?.subAdministrativeArea.orEmpty(),
            timeZone = placemark?.let {
                // Resolves the placemark's time zone for today's date. A null zone id and a
                // missing placemark both give an empty string.
                with(IPlacemark) { it.getTimeZone(date = LocalDate.now()) }.id.orEmpty()
            }.orEmpty()
        )

        val review = EvaluationDataModel(
            date = dateTime,
            deviceInfo = deviceInfo,
            placemark = placemarkData,
            rating = rating,
            text = comment,
        )

        // Stored at Feedback_v3/Rate app/<uuid>.
        databaseReference
            .child("Feedback_v3")
            .child("Rate app")
            .child(uuid)
            .setValue(review)
    }
}
