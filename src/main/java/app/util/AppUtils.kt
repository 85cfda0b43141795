package app.util

import android.content.Context
import android.os.PowerManager

/**
 * Device values read once and kept for the process, and the battery-optimization check.
 */
object AppUtils {
    @JvmStatic
    var versionName: String? = null

    @JvmStatic
    var androidId: String? = null

    @JvmStatic
    var deviceId: String? = null

    @JvmStatic
    fun isBatteryOptimizationIgnored(ctx: Context): Boolean {
        val powerManager: PowerManager =
            ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isIgnoringBatteryOptimizations exists only from API level 23.
        return powerManager.isIgnoringBatteryOptimizations(ctx.packageName)
    }
}
