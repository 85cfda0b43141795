package platform

import android.content.Context
import android.os.Build

/**
 * Returns `true` if the device reports one of the Samsung Experience system features.
 */
fun Context.isSamsungExperienceDevice(): Boolean =
    packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile") ||
            packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")

/**
 * The One UI version from Samsung's Build.VERSION.SEM_PLATFORM_INT, e.g. 100_100 gives "1.1";
 * null below 90_000 and on devices without that field.
 */
fun getSemPlatformVersion(): String? {
    val semPlatformIntField = runCatching {
        Build.VERSION::class.java.getDeclaredField("SEM_PLATFORM_INT")
    }.getOrNull() ?: return null
    val semPlatformInt = semPlatformIntField.getInt(null) - 90_000
    return if (semPlatformInt >= 0) {
        "${semPlatformInt / 10_000}.${semPlatformInt % 10_000 / 100}"
    } else null
}
