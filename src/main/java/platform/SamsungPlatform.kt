package platform

import android.content.Context
import android.os.Build

// The app's own members of the R8-merged app/widget/util/AppWidgetUtilsKt.kt (which stays out of
// the build), as plain source.

fun Context.isSamsungExperienceDevice(): Boolean =
    packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile") ||
            packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")

fun getSemPlatformVersion(): String? {
    val versionClass = Build.VERSION::class.java
    // getDeclaredField throws NoSuchFieldException when the field is absent, and nothing here
    // catches it.
    val semPlatformIntField = versionClass.getDeclaredField("SEM_PLATFORM_INT")
    // Values below 90_000 give null. For example, 100_100 becomes 10_100, which formats as
    // "1.1".
    val semPlatformInt = semPlatformIntField.getInt(null) - 90_000
    return if (semPlatformInt >= 0) {
        "${semPlatformInt / 10_000}.${semPlatformInt % 10_000 / 100}"
    } else null
}
