/*
 * Provides the composition local through which composables read the app's ThemeColors, with a dark
 * palette as the value any read gets when no provider sits above it. Every composable that reads
 * localThemeColors.current shares whichever palette the nearest provider supplied.
 */
package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object ThemeColorsDefaults {
    // Outside a theme provider the palette below is read.
    @JvmField
    val localThemeColors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { createDarkColors() }

    /**
     * Builds a new instance on each call. The arguments follow ThemeColors' parameter order and
     * end with isDark = true.
     */
    @JvmStatic
    fun createDarkColors(): ThemeColors {
        // All arguments are positional and none is named, so adding, removing or reordering a
        // ThemeColors parameter shifts every later color onto the wrong slot without a compile
        // error as long as the types still line up.
        return ThemeColors(
            Color(4294967295L),
            Color(4294111991L),
            Color(4294967295L),
            Color(4294111991L),
            Color(4294967295L),
            Color(4294111991L),
            Color(4294967295L),
            Color(4294111991L),
            Color(4294967295L),
            Color(4294111991L),
            Color(4294967295L),
            Color(4294111991L),
            Color(4278190080L),
            Color(2570861635L),
            Color(1295793219),
            Color(863533184),
            Color(695761024),
            Color(527857280),
            Color(343176320),
            Color(4291217096L),
            Color(1295793219),
            Color(4280917574L),
            Color(4287532691L),
            Color(4289638066L),
            Color(4291282892L),
            Color(4291940822L),
            Color(4293256682L),
            Color(4294111991L),
            true
        )
    }
}
