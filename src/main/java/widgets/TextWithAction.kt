/*
 * Draws centred, theme-coloured text that behaves as a button, running the caller's callback on
 * each tap.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColorsDefaults

/** [text] that runs [onClick] when tapped. */
@Composable
fun TextWithAction(onClick: () -> Unit, text: String) {
    // clickable comes before padding, so the 16 dp padding lies inside the tap area; Role.Button
    // marks the text as a button for accessibility services.
    Text(
        text = text,
        modifier = Modifier.clickable(role = Role.Button, onClick = onClick).padding(16.dp),
        color = ThemeColorsDefaults.localThemeColors.current.textColor,
        textAlign = TextAlign.Center
    )
}
