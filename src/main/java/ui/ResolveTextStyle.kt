package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * [style] at its designed size whatever the system font scale: its sp sizes are divided by the
 * font scale, so one-line titles and labels keep their room.
 */
@Composable
fun resolveTextStyle(style: TextStyle): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    return style.copy(fontSize = style.fontSize.unscaled(fontScale), lineHeight = style.lineHeight.unscaled(fontScale))
}

private fun TextUnit.unscaled(fontScale: Float): TextUnit =
    if (isSpecified && isSp) (value / fontScale).sp else this
