/*
 * Supplies the title and the two buttons used in dialogs. All three take their colours and text
 * styles from the theme locals.
 */
package ui.dialog.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults

@Composable
internal fun DialogTitle(title: String) {
    // The title is centered text with 16dp side padding and no line limit, so long titles wrap.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = ThemeColorsDefaults.localThemeColors.current.textPrimary,
        style = LocalTypographyHolder.localTypography.current.title,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun DialogConfirmButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(
            text = text,
            color = ThemeColorsDefaults.localThemeColors.current.accent,
            style = LocalTypographyHolder.localTypography.current.button
        )
    }
}

@Composable
internal fun DialogDismissButton(text: String, onClick: () -> Unit) {
    // This matches the confirm button except that the button style's weight is overridden with
    // Normal. That sets it apart from confirm only when the style's weight is not already Normal.
    TextButton(onClick = onClick) {
        Text(
            text = text,
            color = ThemeColorsDefaults.localThemeColors.current.accent,
            style = LocalTypographyHolder.localTypography.current.button.copy(fontWeight = FontWeight.Normal)
        )
    }
}
