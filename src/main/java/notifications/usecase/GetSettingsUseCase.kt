/*
 * Builds the list of notification setting items to offer. A battery-optimization item is added
 * when AppUtils.isBatteryOptimizationIgnored returns false. A MIUI item is added only when the
 * vendor is MIUI, the major version is 11 to 14, and SamsungChecks.isGranted returns false.
 * execute reads the manufacture data once and merges both lists, and an empty merge is reported as
 * a failure.
 */
package notifications.usecase

import android.content.Context
import app.model.BatteryOptimizationItem
import app.model.MiuiSettingItem
import app.model.SectionItem
import app.util.AppUtils
import app.vendor.ManufactureDataProvider
import app.vendor.VendorType
import detect.SamsungChecks

class GetSettingsUseCase(
    private val context: Context,
    private val rom: ManufactureDataProvider,
) {
    private fun getMiuiSettings(majorSystemVersion: Int?): List<SectionItem> {
        // The range is inclusive, so version 14 yields the item, while 15 or a null version yields
        // none.
        val miuiRangeOfSystemVersion = 11..14
        return when (majorSystemVersion) {
            in miuiRangeOfSystemVersion -> MiuiSettingItem
                .takeIf { !SamsungChecks.isGranted(context) }
                ?.let { listOf(it) }
            else -> emptyList()
        }.orEmpty()
    }

    fun execute(): Result<List<SectionItem>> {
        val manufactureData = rom.getManufactureData()
        val miuiSettings = when (manufactureData.customOS) {
            VendorType.MIUI -> getMiuiSettings(manufactureData.majorCustomOSVersion)
            else -> emptyList()
        }

        val items = arrayOf(
            BatteryOptimizationItem
                .takeIf { !AppUtils.isBatteryOptimizationIgnored(context) }
                ?.let { listOf(it) }
                .orEmpty(),

            miuiSettings,
        ).filterNotNull().flatten()

        // Callers get a failure instead of an empty list, so NotificationStateUseCase's getOrNull
        // sees null and treats it as having no settings.
        return if (items.isEmpty()) Result.failure(Throwable("Notification settings is empty")) else Result.success(items)
    }
}
