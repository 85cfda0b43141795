/*
 * Shows a centred message above two actions in a padded column: a main button whose label comes
 * from a string resource, and a text-style button that always carries the select-manually label.
 */
package components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalThemeHolder
import buttons.ButtonType
import islam.islamapp.R

/**
 * [text] above a button named [buttonText] that runs [onClick], and a text button that runs
 * [secondaryAction] (choosing the place by hand).
 */
@Composable
fun TextWithButton(text: String, onClick: () -> Unit, secondaryAction: () -> Unit, @StringRes buttonText: Int) {
    // Children are centred horizontally with 8 dp between them, inside 16 dp of padding on every
    // side.
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The message is centre-aligned and takes its style from body.medium of
        // LocalThemeHolder.localIcons, read at composition.
        androidx.compose.material3.Text(
            text = text,
            textAlign = TextAlign.Center,
            style = LocalThemeHolder.localIcons.current.body.medium
        )
        // buttonText is a resource id resolved here, so callers pass an R.string id, not text.
        AppButton(text = stringResource(buttonText), onClick = onClick)
        // Only the action of this button varies; its label is fixed.
        AppButton(text = stringResource(R.string.select_manually), type = ButtonType.Text, onClick = secondaryAction)
    }
}
