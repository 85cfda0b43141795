/*
 * Checks that resolveTextStyle divides font size and line height by the font scale of the current
 * LocalDensity. With fontScale 2, 16.sp becomes 8.sp and 24.sp becomes 12.sp, which cancels the
 * scaling that sp units get from that density.
 */
package ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResolveTextStyleTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun sizesAreDividedByTheFontScale() {
        var resolved: TextStyle? = null
        composeRule.setContent {
            // A density of 1 leaves fontScale as the only factor in the result.
            CompositionLocalProvider(LocalDensity provides Density(1f, fontScale = 2f)) {
                resolved = resolveTextStyle(TextStyle(fontSize = 16.sp, lineHeight = 24.sp))
            }
        }
        composeRule.runOnIdle {
            assertEquals(8.sp, resolved!!.fontSize)
            assertEquals(12.sp, resolved!!.lineHeight)
        }
    }
}
