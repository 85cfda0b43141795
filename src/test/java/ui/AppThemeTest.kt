/*
 * Checks that AppTheme provides its colours, typography and shapes through the composition locals
 * the screens read. The AppTheme(false) palette is checked against fixed ARGB values. A theme
 * built from given objects is checked to pass those same instances down. Values are captured in
 * local variables inside setContent and asserted after waitForIdle.
 */
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import app.ui.theme.AppShapes
import app.ui.theme.AppTypography
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeColorsDefaults
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun appThemeSuppliesItsPaletteToWhatTheScreensRead() {
        var background = Color.Unspecified
        var accent = Color.Unspecified
        var text = Color.Unspecified
        composeRule.setContent {
            // AppTheme(false) is expected to give the white background, the accent and the black
            // text asserted below.
            AppTheme(false) {
                val colors = ThemeColorsDefaults.localThemeColors.current
                background = colors.background
                accent = colors.accent
                text = colors.textPrimary
            }
        }
        composeRule.waitForIdle()
        // Colours are 0xAARRGGBB: opaque white, an accent with red 0x29, green 0x9E and blue 0x46,
        // and opaque black.
        assertEquals(Color(0xFFFFFFFF), background)
        assertEquals(Color(0xFF299E46), accent)
        assertEquals(Color(0xFF000000), text)
    }

    @Test
    fun givenColoursTypographyAndShapesReachTheContent() {
        // ThemeColors takes 28 colours and a flag, in order. Yellow sits only in the thirteenth
        // slot, so textColor reading Yellow pins that slot; Red fills several slots, so the
        // buttonBackground check is looser.
        val colors = ThemeColors(
            Color.Red, Color.Blue, Color.Red, Color.Blue, Color.Black, Color.White, Color.Gray, Color.White,
            Color.Red, Color.White, Color.Red, Color.White, Color.Yellow, Color.Cyan, Color.Magenta,
            Color.Gray, Color.Gray, Color.Gray, Color.Gray, Color.Green, Color.Green, Color.Red, Color.Gray,
            Color.Gray, Color.Gray, Color.Gray, Color.Gray, Color.Gray, false
        )
        val typography = AppTypography()
        // The non-default paddingSmall makes this shapes instance differ from a default one.
        val shapes = AppShapes(paddingSmall = 2.dp)
        var readColors: ThemeColors? = null
        var readTypography: AppTypography? = null
        var readShapes: AppShapes? = null
        composeRule.setContent {
            AppTheme(colors, typography, shapes) {
                readColors = ThemeColorsDefaults.localThemeColors.current
                readTypography = LocalTypographyHolder.localTypography.current
                readShapes = ShapeDefaults.localShapes.current
            }
        }
        composeRule.waitForIdle()
        // assertSame requires the very instances that were passed in, not equal copies.
        assertSame(colors, readColors)
        assertSame(typography, readTypography)
        assertSame(shapes, readShapes)
        assertEquals(Color.Yellow, readColors!!.textColor)
        assertEquals(Color.Red, readColors!!.buttonBackground)
    }
}
