package detect

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Checks of the vendor system the app runs on: MIUI (its version and its autostart permission)
 * and Samsung.
 */
object SamsungChecks {

    @SuppressLint("PrivateApi")
    private fun systemProperty(name: String): String? = runCatching {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, name) as String?
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    fun isMiui(): Boolean = systemProperty("ro.miui.ui.version.name") != null

    /**
     * The major MIUI version from the version name: "V12" and "V125" give 12, "V9" gives 9.
     */
    fun miuiVersion(): Int? {
        val digits = systemProperty("ro.miui.ui.version.name")?.filter { it.isDigit() } ?: return null
        if (digits.isEmpty()) return null
        return (if (digits.startsWith("1")) digits.take(2) else digits.take(1)).toInt()
    }

    fun isSamsungDevice(context: Context): Boolean =
        Build.MANUFACTURER.equals("samsung", ignoreCase = true) ||
                context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile")

    /**
     * Whether MIUI lets the app start itself (the autostart permission). Read through MIUI's own
     * AppOpsUtils; where that cannot be read, the permission counts as not granted.
     */
    @SuppressLint("PrivateApi")
    fun isGranted(context: Context): Boolean = runCatching {
        Class.forName("android.miui.AppOpsUtils")
            .getMethod("getApplicationAutoStart", Context::class.java, String::class.java)
            .invoke(null, context, context.packageName) == 0
    }.getOrDefault(false)

    /** MIUI's own screen of apps allowed to start themselves. */
    fun miuiAutostartIntent(context: Context): Intent? = Intent().setComponent(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    )
}
