package app.util

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColorsDefaults

/**
 * The app's own members of the R8-merged app/util/AppUtils.kt (which stays out of the build), as
 * plain source.
 */
object AppUtils {

    /** Read once and kept for the process (FeedbackRepository, the DI graph, the settings screen). */
    @JvmStatic
    var versionName: String? = null

    @JvmStatic
    var androidId: String? = null

    @JvmStatic
    var deviceId: String? = null

    /** The installed package's version code (the DI graph's Long binding and the review prompt). */
    @JvmStatic
    fun versionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun isBatteryOptimizationIgnored(ctx: Context): Boolean {
        val powerManager: PowerManager =
            ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isIgnoringBatteryOptimizations exists only from API level 23.
        return powerManager.isIgnoringBatteryOptimizations(ctx.packageName)
    }

    /** A full-width filled button in the theme's accent, 16dp in from each side. */
    @Composable
    fun ClickableButton(
        modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        text: String,
        onClick: () -> Unit
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = ShapeDefaults.smallShape,
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColorsDefaults.localThemeColors.current.accent)
        ) {
            Text(text = text)
        }
    }

    /** The same button without a fill. */
    @Composable
    fun ClickableTextButton(
        modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        text: String,
        onClick: () -> Unit
    ) {
        TextButton(onClick = onClick, modifier = modifier, shape = ShapeDefaults.smallShape) {
            Text(text = text)
        }
    }
}
