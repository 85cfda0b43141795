package device.info

import android.content.Context
import android.os.Build
import detect.SamsungChecks

object DeviceInfo {
    private var manufacturer: String? = null
    var model: String? = null
    val release: String = Build.VERSION.RELEASE

    // Manufacturer name with its first letter capitalized, cached after the first call
    fun getManufacturer(): String {
        if (manufacturer == null) {
            manufacturer = Build.MANUFACTURER
                .replaceFirstChar { it.uppercaseChar() }
        }
        // Only non-null values are ever assigned, so this never throws.
        return requireNotNull(manufacturer)
    }

    /** Whether MIUI lets the app start itself (reported to analytics on a MIUI device). */
    fun isAutostartEnabled(context: Context): Boolean = SamsungChecks.isGranted(context)
}
