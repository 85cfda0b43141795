/*
 * Provides the app theme by publishing colours, typography, text styles and shapes through
 * composition locals. The short overload fills in defaults and delegates to the full one.
 */
package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.theme.AppShapes
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTypography
import app.ui.theme.LocalThemeHolder
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeColorsDefaults

/**
 * The app's theme. The code holds one palette (ThemeColorsDefaults.createDarkColors), so
 * darkTheme has no other palette to choose.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // A new palette, typography and shapes are constructed on each recomposition of this call.
    AppTheme(ThemeColorsDefaults.createDarkColors(), AppTypography(), AppShapes(), content = content)
}

/** Supplies colours, typography and shapes to [content]. */
@Composable
fun AppTheme(
    colors: ThemeColors,
    typography: AppTypography,
    shapes: AppShapes,
    textStyles: AppTextStyles = AppTextStyles(),
    content: @Composable () -> Unit
) {
    // textStyles is published under localIcons, so code reading that local receives the
    // AppTextStyles passed here.
    CompositionLocalProvider(
        ThemeColorsDefaults.localThemeColors provides colors,
        LocalTypographyHolder.localTypography provides typography,
        LocalThemeHolder.localIcons provides textStyles,
        ShapeDefaults.localShapes provides shapes,
        content = content
    )
}
