/*
 * Works out device and custom OS facts once per provider and keeps the result in memory.
 * getManufactureData fills the cache on its first call and returns the same object after that, and
 * isCustomOs reads from it. The model string is also written back into the shared DeviceInfo.model
 * when that is still null.
 */
package app.vendor

import android.content.Context
import android.os.Build
import detect.SamsungChecks
import device.info.DeviceInfo
import platform.getSemPlatformVersion
import platform.isSamsungExperienceDevice

class ManufactureDataProvider(
    val context: Context
) {

    /**
     * Stays null until the first call to getManufactureData.
     */
    private var cachedData: ManufactureData? = null

    /**
     * Returns null when no custom OS was detected and true for MIUI. For ONE_UI it returns a fresh
     * Samsung device check.
     */
    fun isCustomOs(): Boolean? {
        return when (getManufactureData().customOS) {
            null -> null

            VendorType.ONE_UI -> SamsungChecks.isSamsungDevice(context)

            VendorType.MIUI -> true
        }
    }

    fun getManufactureData(): ManufactureData {
        if (this.cachedData == null) {
            val manufacturer = DeviceInfo.getManufacturer()
            if (DeviceInfo.model == null) {
                // The fallback model joins the manufacturer and Build.MODEL with a space, and
                // later readers of DeviceInfo.model see this value too.
                DeviceInfo.model = "${DeviceInfo.getManufacturer()} ${Build.MODEL}"
            }
            val model = requireNotNull(DeviceInfo.model)
            val androidVersion = DeviceInfo.release

            // MIUI is tested first, so it wins when the Samsung system features are also present.
            val customOS = when {
                SamsungChecks.isMiui() -> VendorType.MIUI
                context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile")
                        || context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite") -> VendorType.ONE_UI

                else -> null
            }

            val majorCustomOSVersion = when {
                SamsungChecks.isMiui() -> SamsungChecks.miuiVersion()
                // Takes the text before the first dot and drops any character that is not a digit,
                // so "v12.1" gives 12. A first segment with no digits gives an empty string, and
                // toInt rejects that with NumberFormatException.
                context.isSamsungExperienceDevice() -> getSemPlatformVersion()
                    ?.split(".")
                    ?.firstOrNull()
                    ?.replace("[^0-9]".toRegex(), "")
                    ?.toInt()

                else -> null
            }

            val fullCustomOSVersion = when {
                SamsungChecks.isMiui() -> SamsungChecks.miuiVersion()?.toString()
                context.isSamsungExperienceDevice() -> getSemPlatformVersion()
                else -> null
            }

            this.cachedData = ManufactureData(
                manufacturer = manufacturer,
                model = model,
                androidVersion = androidVersion,
                customOS = customOS,
                majorCustomOSVersion = majorCustomOSVersion,
                fullCustomOSVersion = fullCustomOSVersion
            )
        }

        return requireNotNull(this.cachedData)
    }
}
