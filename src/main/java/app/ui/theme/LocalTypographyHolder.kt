package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LocalTypographyHolder {
    // Outside a theme provider the default typography is read.
    @JvmField
    val localTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
}
