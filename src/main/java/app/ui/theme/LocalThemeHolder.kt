package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LocalThemeHolder {
    // The sized text styles (title, body, label in small, medium and large). Outside a theme
    // provider the defaults are read.
    @JvmField
    val localIcons: ProvidableCompositionLocal<AppTextStyles> = staticCompositionLocalOf { AppTextStyles() }
}
