package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColorsDefaults
import components.RoundedCard

/** A home-screen card: [content] on the card colour, full width, with rounded corners. */
@Composable
fun AppWidget(content: @Composable () -> Unit) {
    RoundedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = ShapeDefaults.smallShape,
        tint = ThemeColorsDefaults.localThemeColors.current.cardBackground,
        child = content
    )
}
