/*
 * Builds three text sizes, each in regular, medium and semi-bold weights, and exposes them through
 * the AppTheme singleton's typography.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFontFamily

/** Text-size tokens: each size in three weights. */
class TextSizeStyles(size: Int, lineHeight: Int) {
    /**
     * For example, sm is 14sp text on a 20sp line; medium and semiBold copy regular and change
     * only the weight.
     */
    val regular = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Normal, fontSize = size.sp, lineHeight = lineHeight.sp)
    val medium = regular.copy(fontWeight = FontWeight.Medium)
    val semiBold = regular.copy(fontWeight = FontWeight.SemiBold)
}

class TextSizeTokens {
    val xs = TextSizeStyles(12, 16)
    val sm = TextSizeStyles(14, 20)
    val base = TextSizeStyles(16, 24)
}

object AppTheme {
    val typography = TextSizeTokens()
}
