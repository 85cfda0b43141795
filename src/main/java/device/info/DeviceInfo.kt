package device.info

import android.os.Build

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
}
